// Stand-in for the SingleRowCalendar library's CalendarSelectionManager: says which days a tap may
// select.
package com.michalsvec.singlerowcalendar.selection;

import java.util.Date;

public interface CalendarSelectionManager {

    boolean canBeItemSelected(int position, Date date);
}
