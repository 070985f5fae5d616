/*
 * Each extension installs a new layout manager on the RecyclerView, replacing any earlier one, and
 * returns it typed concretely so callers can configure it further.
 */
package beltatia.alborg.chemist.directadapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setLinearLayoutManager(context: Context): LinearLayoutManager {
   this.layoutManager = LinearLayoutManager(context)
    return this.layoutManager!! as LinearLayoutManager
}
fun RecyclerView.setHorizontalLayoutManager(context: Context): LinearLayoutManager {
    // Horizontal orientation with reverseLayout set to false.
    this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL , false)
    return this.layoutManager!! as LinearLayoutManager
}

fun RecyclerView.setGridLayoutManager(context: Context, count:Int): GridLayoutManager {
    // count becomes the span count, so a count of 3 lays items three per row.
    this.layoutManager = GridLayoutManager(context, count)
    return this.layoutManager!! as GridLayoutManager
}
