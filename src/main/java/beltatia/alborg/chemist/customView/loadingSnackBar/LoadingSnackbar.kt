package beltatia.alborg.chemist.customView.loadingSnackBar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import beltatia.alborg.chemist.R

class LoadingSnackbar private constructor(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback
) :
    BaseTransientBottomBar<LoadingSnackbar>(context, parent, content, contentViewCallback) {

    // TODO: you can add other functions if need for modifying other view of custom layout

    // Use this function to change text on custom layout's TextView
    fun setMessage(msg: String): LoadingSnackbar {
        // The base bar wraps the inflated layout, which is its first child; setMessage relies on
        // that position.
        val childAt = view.getChildAt(0) as LoadingSnackBarLayout
        val textView = childAt.findViewById<TextView>(R.id.textMessage)!!
        textView.text = msg
        return this
    }

    companion object {

        fun make(view: View, duration: Int): LoadingSnackbar {
            val context = view.context

            // Throws when the walk up finds neither a CoordinatorLayout nor any FrameLayout.
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found !")

            val inflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView: LoadingSnackBarLayout =
                inflater.inflate(R.layout.snackbar_loading, parent, false) as LoadingSnackBarLayout

            // The layout also serves as the ContentViewCallback, so LoadingSnackBarLayout must
            // implement it or this cast throws.
            val snackbar =
                LoadingSnackbar(context, parent, customView, customView as ContentViewCallback)
            snackbar.duration = duration
            return snackbar
        }

        /**
         * Walks up from view: the first CoordinatorLayout wins, then the android.R.id.content
         * frame, else the last FrameLayout passed, which is the outermost one.
         */
        private fun findSuitableParent(view: View?): ViewGroup? {
            var v = view
            var fallback: ViewGroup? = null
            do {
                if (v is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    return v
                } else if (v is FrameLayout) {
                    // The content frame is the top of the activity's own views, so the search
                    // stops here.
                    if (v.getId() == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        return v
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        fallback = v
                    }
                }
                if (v != null) {
                    // Else, we will loop and crawl up the view hierarchy and try to find a parent
                    val parent = v.parent
                    // A parent that is not a View, such as the root of the window, ends the walk.
                    v = if (parent is View) parent else null
                }
            } while (v != null)

            // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
            return fallback
        }
    }
}
