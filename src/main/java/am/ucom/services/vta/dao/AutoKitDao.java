/*
 * Declares the three lookups the controller needs: an App by msisdn, balance logs by an App's up
 * within a range, and menu sessions by msisdn within a range.
 */
package am.ucom.services.vta.dao;

import am.ucom.services.vta.model.App;
import am.ucom.services.vta.model.BalanceLog;
import am.ucom.services.vta.model.VMenuSession;

import java.util.Date;
import java.util.List;

public interface AutoKitDao {


    List<VMenuSession> findVMenuSessionsByMsisdnAndDate(String msisdn, Date fd, Date td);

    List<BalanceLog> findBalanceLogsByAppAndDate(Long up, Date fd, Date td);

    App findAppByMsisdn(String msisdn);
}
