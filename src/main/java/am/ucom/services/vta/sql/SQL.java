/*
 * Holds SQL texts whose ? placeholders are bound in order: the mobile number or up value first,
 * then any range bounds.
 */
package am.ucom.services.vta.sql;

public class SQL {
	public static final String APP_SQL = "SELECT n, up,  fd, td, mob_num msisdn"
		+ " FROM oar.app"
		+ " WHERE"
		+ "  mob_num = ? and current_date between fd and td";

	public static final String BALANCE_LOG_SQL = "SELECT"
		+ "  up,  fd, td, total$ total, amount$ amount"
		+ " FROM oar.balance_log"
		+ " WHERE"
		+ "  up = ? and fd between ? and ?";

	/**
	 * The %s partition name must be filled in, for example with String.format, before the text is
	 * prepared.
	 */
	public static final String VMENU_SESSION_SQL = "SELECT n, up,"
		+ "  fd, td, mob_num msisdn, typ, status, topic, dtmfs"
		+ " FROM oar.vmenu_session partition(%s)"
		+ " WHERE"
		+ "  mob_num = ? and  fd between ? and ?";
}
