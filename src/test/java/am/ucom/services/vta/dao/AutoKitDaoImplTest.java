/*
 * Checks how AutoKitDaoImpl maps a date to the first day of the next ten-day period, and a range
 * to each such date.
 */
package am.ucom.services.vta.dao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AutoKitDaoImplTest {

    AutoKitDaoImpl dao = new AutoKitDaoImpl();

    static Date date(String ddMMyyyy) throws ParseException {
        // Yields midnight in the default zone, so the dao must return midnight dates for equality
        // to hold.
        return new SimpleDateFormat("dd-MM-yyyy").parse(ddMMyyyy);
    }

    @Test
    void partitionDateIsTheUpperBoundOfTheTenDayPeriod() throws ParseException {
        // Days up to 10 map to the 11th, days 11 to 20 to the 21st, and later days to the 1st of
        // the next month.
        assertEquals(date("11-12-2026"), dao.getPartitionDate(date("10-12-2026")));
        assertEquals(date("21-12-2026"), dao.getPartitionDate(date("11-12-2026")));
        assertEquals(date("21-12-2026"), dao.getPartitionDate(date("20-12-2026")));
        assertEquals(date("01-01-2027"), dao.getPartitionDate(date("21-12-2026")));
        assertEquals(date("01-01-2027"), dao.getPartitionDate(date("31-12-2026")));
    }

    @Test
    void partitionDatesListEachPeriodOfTheRangeOnce() throws ParseException {
        // A range inside one period yields a single date.
        assertEquals(List.of(date("11-12-2026")), dao.getPartitionDates(date("02-12-2026"), date("09-12-2026")));

        List<Date> partitions = dao.getPartitionDates(date("15-12-2026"), date("15-01-2027"));
        // Sorted because the returned order is not asserted.
        Collections.sort(partitions);
        // 15-12 maps to 21-12 and 15-01 to 21-01, and each bound between them appears once.
        assertEquals(List.of(date("21-12-2026"), date("01-01-2027"), date("11-01-2027"), date("21-01-2027")), partitions);
    }
}
