/*
 * Exposes two GET endpoints under /vta that turn their date path segments into Dates via toDate
 * and pass them to AutoKitDao. The balance-log endpoint makes two DAO calls in order: it first
 * resolves the msisdn to an App and then queries logs by that App's up value. The menu-session
 * endpoint queries by msisdn directly. Both return the DAO's list as the response body.
 */
package am.ucom.services.vta.api;

import am.ucom.services.vta.dao.AutoKitDao;
import am.ucom.services.vta.model.App;
import am.ucom.services.vta.model.BalanceLog;
import am.ucom.services.vta.model.VMenuSession;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/vta")
public class AutoKitController {

    static final Logger LOGGER = LoggerFactory.getLogger(AutoKitController.class);


    @Autowired
    AutoKitDao autoKitDao;

    @RequestMapping(value="/balance_log/{msisdn}/{startfd}/{endfd}",method = RequestMethod.GET )
    public List<BalanceLog> getbyMSISDN(@PathVariable("msisdn") String msisdn, @PathVariable("startfd") String fd
                                        , @PathVariable("endfd") String td){

        // If no App matches the msisdn, findAppByMsisdn returns null and getUp throws
        // NullPointerException; the catch turns that into a null response.
        try {
            App byMsisdn = autoKitDao.findAppByMsisdn(msisdn);

            Long up = byMsisdn.getUp();
            List<BalanceLog> list = autoKitDao.findBalanceLogsByAppAndDate(up, toDate(fd), toDate(td));
            LOGGER.info("{BALANCE_LOG}-" + msisdn + "/" + fd + "/" + td);
            return list;
        }catch (NullPointerException e){
           return null;
        }


    }


    @RequestMapping(value="/vmenu/{msisdn}/{fd}/{td}",method = RequestMethod.GET )
    public List<VMenuSession> sessionsByMsisdnAndDate(@PathVariable("msisdn") String msisdn
            , @PathVariable("fd") String fd
            , @PathVariable("td") String td ){
        LOGGER.info("{VMENU_SESSION}-"+msisdn + "/" + fd + "/" + td);

        return autoKitDao.findVMenuSessionsByMsisdnAndDate(msisdn,toDate(fd),toDate(td));



    }

    private Date toDate(String date){
        // A new SimpleDateFormat is built on each call because instances are not thread-safe and
        // requests may run concurrently. The pattern expects day, month and four-digit year
        // separated by hyphens.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        try {
             return df.parse(date);
        } catch (ParseException e) {
            // An unparsable path segment becomes an unchecked exception carrying only the parse
            // message, so it propagates out of either endpoint.
            throw  new RuntimeException(e.getMessage());
        }
    }

}
