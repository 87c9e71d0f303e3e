/*
 * Lombok data bean for one balance row whose natural order is by fd alone.
 */
package am.ucom.services.vta.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class BalanceLog implements Comparable<BalanceLog> {
    private long up;
    private Date fd;
    private Date td;
    private BigDecimal total;
    private BigDecimal amount;

    @Override
    public int compareTo(BalanceLog o) {
        // Two rows with equal fd compare as 0 even when @Data equals says they differ.
        return fd.compareTo(o.getFd());
    }
}
