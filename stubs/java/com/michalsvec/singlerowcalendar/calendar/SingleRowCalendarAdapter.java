// Stand-in for the SingleRowCalendar library's adapter: one cell per day, inflated from the layout
// the CalendarViewManager picks and bound by it. Tapping a cell selects it when the
// CalendarSelectionManager allows; the manager's own click listener, if it sets one while binding,
// takes the tap instead.
package com.michalsvec.singlerowcalendar.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.michalsvec.singlerowcalendar.selection.CalendarSelectionManager;

import java.util.Date;
import java.util.List;

/**
 * Selection here is single: an allowed tap moves the one selected position, rebinds both cells,
 * and reports the old day deselected before the new one selected. Tapping the selected day does
 * nothing, and a new adapter starts with no selection.
 */
public class SingleRowCalendarAdapter extends RecyclerView.Adapter<SingleRowCalendarAdapter.CalendarViewHolder> {

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public CalendarViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final List<Date> dates;
    private final CalendarViewManager viewManager;
    private final CalendarSelectionManager selectionManager;
    private final CalendarChangesObserver changesObserver;
    private int selectedPosition = RecyclerView.NO_POSITION;

    SingleRowCalendarAdapter(List<Date> dates, CalendarViewManager viewManager,
                             CalendarSelectionManager selectionManager, CalendarChangesObserver changesObserver) {
        this.dates = dates;
        this.viewManager = viewManager;
        this.selectionManager = selectionManager;
        this.changesObserver = changesObserver;
    }

    Date getDate(int position) {
        return dates.get(position);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /** The view type is the cell's layout resource. */
    @Override
    public int getItemViewType(int position) {
        return viewManager.setCalendarViewResourceId(position, dates.get(position), position == selectedPosition);
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CalendarViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select(holder.getAdapterPosition());
            }
        });
        viewManager.bindDataToCalendarView(holder, dates.get(position), position, position == selectedPosition);
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition
                || !selectionManager.canBeItemSelected(position, dates.get(position))) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
            changesObserver.whenSelectionChanged(false, previous, dates.get(previous));
        }
        notifyItemChanged(position);
        changesObserver.whenSelectionChanged(true, position, dates.get(position));
    }
}
