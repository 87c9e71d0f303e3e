/*
 * Bean for one menu-session row, filled by BeanPropertyRowMapper through the no-argument
 * constructor and the setters that Lombok's @Data generates.
 */
package am.ucom.services.vta.model;

import java.beans.ConstructorProperties;
import java.util.Date;

import lombok.Data;

@Data
public class VMenuSession implements Comparable<VMenuSession> {
    private long up;
    private long n;
    private Date fd;
    private Date td;
    private String msisdn;
    private String typ;
    private String status;
    private String topic;
    private String dtmfs;


    /**
     * This fd ordering is what Collections.sort uses to merge sessions from several partition
     * tables into one ascending sequence.
     */
    @Override
    public int compareTo(VMenuSession o) {
        return fd.compareTo(o.getFd());
    }

    public VMenuSession() {}

    @ConstructorProperties({"up", "n", "fd", "td", "msisdn", "typ", "status", "topic", "dtmfs"})
    public VMenuSession(long up, long n, Date fd, Date td, String msisdn, String typ, String status, String topic,
            String dtmfs) {
        this.up = up;
        this.n = n;
        this.fd = fd;
        this.td = td;
        this.msisdn = msisdn;
        this.typ = typ;
        this.status = status;
        this.topic = topic;
        this.dtmfs = dtmfs;
    }

}
