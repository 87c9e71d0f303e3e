/*
 * Bean for one row of the App lookup, filled by BeanPropertyRowMapper through the no-argument
 * constructor and Lombok-generated setters; the controller reads only its up value, and compareTo
 * orders instances by fd.
 */
package am.ucom.services.vta.model;

import java.beans.ConstructorProperties;
import java.util.Date;

import lombok.Data;

@Data
public class App implements Comparable<App> {
    private long up;
    private long n;
    private Date fd;
    private Date td;
    private String msisdn;

    @Override
    public int compareTo(App o) {
        return fd.compareTo(o.getFd());
    }

    public App() {}

    @ConstructorProperties({"up", "n", "fd", "td", "msisdn"})
    public App(long up, long n, Date fd, Date td, String msisdn) {
        this.up = up;
        this.n = n;
        this.fd = fd;
        this.td = td;
        this.msisdn = msisdn;
    }
}
