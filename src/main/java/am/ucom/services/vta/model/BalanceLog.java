package am.ucom.services.vta.model;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class BalanceLog implements Comparable {
    private long up;
    private Date fd;
    private Date td;
    private BigDecimal total;
    private BigDecimal amount;

    @Override
    public int compareTo(Object o) {
        BalanceLog oBalanceLog = (BalanceLog)o;
        return fd.compareTo(oBalanceLog.getFd());
    }
}
