/*
 * Runs the DAO queries through JdbcTemplate, maps rows by column name onto model beans and sorts
 * each list by the model's natural order. Menu sessions are stored in tables named by a partition
 * boundary date. So findVMenuSessionsByMsisdnAndDate first gathers every boundary from fd to td
 * with getPartitionDates, builds one query per table with queryByPartition, and concatenates the
 * rows.
 */
package am.ucom.services.vta.dao;

import am.ucom.services.vta.model.App;
import am.ucom.services.vta.model.BalanceLog;
import am.ucom.services.vta.model.VMenuSession;
import am.ucom.services.vta.sql.SQL;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class AutoKitDaoImpl implements AutoKitDao {

    @Autowired
    JdbcTemplate jdbcTemplate;

    @Override
    public List<BalanceLog> findBalanceLogsByAppAndDate(Long up, Date fd, Date td) {

        String sql = SQL.BALANCE_LOG_SQL;
        List<BalanceLog> balanceLogs = jdbcTemplate.query(sql,new BeanPropertyRowMapper<>(BalanceLog.class), up, fd, td );

        Collections.sort(balanceLogs);

        return balanceLogs;
    }

    @Override
    public App findAppByMsisdn(String msisdn) {
        String sql = SQL.APP_SQL;

       // Only the first matching row is kept, and the result is null when no row matches.
       return jdbcTemplate.query(sql,new BeanPropertyRowMapper<>(App.class), msisdn).stream().findFirst().orElse(null);

    }


    @Override
    public List<VMenuSession> findVMenuSessionsByMsisdnAndDate(String msisdn, Date fd, Date td) {

        List<VMenuSession> vMenuSessions = new ArrayList<>();

        List<Date> partitionDates = getPartitionDates(fd, td);

        for (Date date :partitionDates ){

            String sql = queryByPartition(date);

            // Every partition query is bound with the same msisdn, fd and td parameters.
            vMenuSessions.addAll(jdbcTemplate.query(sql,new BeanPropertyRowMapper<>(VMenuSession.class), msisdn, fd, td ));

        }

        // The partitions come out of a HashSet in no set order, so the combined list is sorted
        // here by each session's fd.
        Collections.sort(vMenuSessions);

        return vMenuSessions;

    }



    public String queryByPartition(Date date){
        // The table name is VMENU_SESSION_ followed by the boundary's two-digit year, month and
        // day, and String.format places it into the session SQL template.
        String partition = new SimpleDateFormat("'VMENU_SESSION_'yyMMdd").format(date);
        System.out.println(partition);
        return String.format(SQL.VMENU_SESSION_SQL, partition);
    }


    public Date minusAPartitionDays(Date date){
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        // Thirteen days is more than the longest gap between consecutive boundaries (11 days) but
        // less than any two consecutive gaps (at least 18). So getPartitionDate on the result
        // gives the immediately preceding boundary; for example, the 21st minus 13 is the 8th,
        // which maps back to the 11th.
        cal1.add(Calendar.DAY_OF_MONTH,-13);
        return  cal1.getTime();
    }

    public List<Date> getPartitionDates(Date fd,Date td ){

        Set<Date> partitionsSet = new HashSet<>();

        Date partitionOfFd = getPartitionDate(fd);

        partitionsSet.add(partitionOfFd);

        // walk back from td, collecting each partition boundary until fd's partition is reached
        while (td.after(partitionOfFd)) {
            // Worked case, with fd on the 5th and td on the 25th. fd's boundary is the 11th. td
            // maps to the 1st of next month, and stepping back lands between the 16th and 19th,
            // which maps to the 21st. The next step lands on the 8th and ends the loop, leaving
            // the 11th, the 21st and the next month's 1st.
            td = getPartitionDate(td);
            partitionsSet.add(td);
            td = minusAPartitionDays(td);
        }

        List<Date> partitions = new ArrayList<>();
        partitions.addAll(partitionsSet);
        return partitions;
    }

    public Date getPartitionDate(Date date){

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);


        int day = cal1.get(Calendar.DAY_OF_MONTH);
        int month = cal1.get(Calendar.MONTH);
        int year = cal1.get(Calendar.YEAR);

        // Each date moves to the first of the 11th, 21st or next 1st that lies after its day, and
        // keeps its time of day. So days 1 to 10 go to the 11th and days 11 to 20 go to the 21st.
        if(day  >= 1 && day < 11){
            cal1.set(year,month,11);
             return cal1.getTime();
        } else if(day >= 11 && day < 21){
            cal1.set(year,month,21);
            return cal1.getTime();

        }else{

            // Days 21 onward go to the 1st of the next month. In December, month + 1 is 12, which
            // the lenient Calendar rolls into January of the next year.
            cal1.set(year, month + 1, 1);
            return cal1.getTime();
        }

    }
}
