/*
 * Binds one time slot row, checking its radio button only when the slot equals the fragment's
 * selectedTimeSlot. A click stores the slot on the fragment, saves the list's scroll state, then
 * rebuilds the adapter.
 */
package beltatia.alborg.chemist.ui.createvisit

import beltatia.alborg.chemist.databinding.TimeSlotItemBinding
import beltatia.alborg.chemist.directadapter.GenericViewHolder

internal class TimeSlotBinder(
    private val data: List<String>,
    private val fragment: ScheduleFragment
) : (GenericViewHolder, Int) -> Unit {
    override fun invoke(holder: GenericViewHolder, i: Int) {
        with(holder.binding as TimeSlotItemBinding) {
            timeSlot.text = data[i]
            radiobutton1.isChecked = fragment.selectedTimeSlot == data[i]
            radiobutton1.setOnClickListener {
                fragment.selectedTimeSlot = data[i]
                // keep the list's scroll position across the rebuild
                fragment.slotsRvState =
                    fragment.binding.scheduleList.layoutManager?.onSaveInstanceState()
                // Rebuilding rebinds every row, so the slot chosen before is unchecked and the
                // clicked one is checked.
                fragment.buildScheduleListAdapter(data)
            }
        }
    }
}
