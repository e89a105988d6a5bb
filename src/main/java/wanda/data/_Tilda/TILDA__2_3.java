package wanda.data._Tilda;

import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.QueryDetails;
import tilda.enums.StatementType;
import tilda.performance.PerfTracker;

/**
 * Helpers shared by the generated classes of the WANDA schema.
 **/
public class TILDA__2_3
{
    protected static final Logger LOG = LogManager.getLogger(TILDA__2_3.class.getName());

    /**
     * A value placeholder in an insert's values list; the first comma is replaced by "(".
     */
    public static final String _COMMAQUESTION = ",?";

    protected TILDA__2_3()
    {
    }

    /**
     * Ends a statement: closes it and the arrays allocated for it, adds the elapsed time to the
     * statement type's total, and logs what was done.
     */
    public static void handleFinally(PreparedStatement PS, long T0, String tableName, StatementType statementType, int count, List<Array> allocatedArrays)
      throws SQLException
    {
        if (allocatedArrays != null)
            for (Array A : allocatedArrays)
                A.free();
        if (PS != null)
            PS.close();
        long nanos = System.nanoTime() - T0;
        PerfTracker.add(statementType, nanos);
        LOG.debug(QueryDetails._LOGGING_HEADER + statementType + " on " + tableName + ": " + count + " record(s) in " + (nanos / 1000000.0) + "ms.");
    }
}
