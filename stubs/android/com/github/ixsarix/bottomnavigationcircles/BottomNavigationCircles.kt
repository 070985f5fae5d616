// Stand-in for the BottomNavigationCircles view of the com.github.ixsarix bottomnavigationcircles
// library (JitPack only, not served by any registry here). It shows the items of its app:menu as a
// row of plain clickable titles; a click runs the item's own action (setOnMenuItemClickListener).
// The library's checked-in R.java stays; nothing here draws circles.
package com.github.ixsarix.bottomnavigationcircles

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder

@SuppressLint("RestrictedApi")
class BottomNavigationCircles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The items of app:menu, in their XML order. */
    val menu: Menu = MenuBuilder(context)

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(com.google.android.material.R.attr.menu))
        val menuRes = a.getResourceId(0, 0)
        a.recycle()
        if (menuRes != 0) MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                isClickable = true
                setOnClickListener { menu.performIdentifierAction(item.itemId, 0) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
