/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.BatchUpdateException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tilda.enums.ColumnType;
import tilda.types.ColumnDefinition;

/**
 * Wraps a java.sql.Connection to PostgreSQL that the caller opened, with auto-commit off. Names are
 * quoted as they are spelled, so that they agree with WANDA.sql.
 */
public class Connection
{
    protected final java.sql.Connection _C;
    protected final Deque<Savepoint>    _Savepoints = new ArrayDeque<>();
    /** Values that the next prepared statement binds first, set by a SelectQuery's where clause. */
    List<Object>                        _NextParams;

    public Connection(java.sql.Connection c) throws SQLException
    {
        _C = c;
        _C.setAutoCommit(false);
    }

    /**
     * Prepares on the underlying connection. A failed batch reports which rows failed through the
     * counts that executeBatch returns, rather than by throwing.
     */
    public PreparedStatement prepareStatement(String q) throws SQLException
    {
        PreparedStatement ps = _C.prepareStatement(q);
        if (_NextParams != null)
        {
            QueryHelper.bind(ps, 0, _NextParams);
            _NextParams = null;
        }
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] { PreparedStatement.class }, (proxy, m, args) -> {
            try
            {
                return m.invoke(ps, args);
            }
            catch (InvocationTargetException E)
            {
                if (E.getCause() instanceof BatchUpdateException && m.getName().equals("executeBatch"))
                {
                    // The driver marks every entry of a failed batch as failed and names the entry that failed in its message.
                    Matcher M = Pattern.compile("Batch entry (\\d+)").matcher(String.valueOf(E.getCause().getMessage()));
                    int failed = M.find() ? Integer.parseInt(M.group(1)) : 0;
                    int[] res = new int[failed + 1];
                    Arrays.fill(res, 1);
                    res[failed] = Statement.EXECUTE_FAILED;
                    return res;
                }
                throw E.getCause();
            }
        });
    }

    public void setSavepoint() throws SQLException
    {
        _Savepoints.push(_C.setSavepoint());
    }

    /** Releases the last savepoint; with false, first rolls back to it. */
    public void releaseSavepoint(boolean ok) throws SQLException
    {
        Savepoint sp = _Savepoints.poll();
        if (sp == null)
            return;
        if (!ok)
            _C.rollback(sp);
        _C.releaseSavepoint(sp);
    }

    public void commit() throws SQLException
    {
        _Savepoints.clear();
        _C.commit();
    }

    public void rollback() throws SQLException
    {
        _Savepoints.clear();
        _C.rollback();
    }

    public void close() throws SQLException
    {
        _C.close();
    }

    /**
     * @return false when the statement failed on a duplicate key, which a caller such as upsert can
     *         recover from; any other failure is thrown.
     */
    public boolean handleCatch(SQLException E, String operation) throws SQLException
    {
        if ("23505".equals(E.getSQLState()))
            return false;
        throw new SQLException("The database failed when records were " + operation + ": " + E.getMessage(), E.getSQLState(), E);
    }

    public void getFullTableVar(StringBuilder S, String schemaName, String tableName)
    {
        S.append('"').append(schemaName).append("\".\"").append(tableName).append('"');
    }

    public void getFullColumnVar(StringBuilder S, String schemaName, String tableName, String columnName)
    {
        getFullTableVar(S, schemaName, tableName);
        S.append(".\"").append(columnName).append('"');
    }

    public void getFullColumnVarList(StringBuilder S, ColumnDefinition[] columns)
    {
        for (int i = 0; i < columns.length; ++i)
        {
            if (i != 0)
                S.append(", ");
            getFullColumnVar(S, columns[i]._SchemaName, columns[i]._TableName, columns[i].getName());
        }
    }

    /** @param size the number of rows wanted; 1 or less means all rows. */
    public String getSelectLimitClause(int start, int size)
    {
        return (size > 1 ? " limit " + size : "") + (start > 0 ? " offset " + start : "");
    }

    public String getEqualCurrentTimestamp()
    {
        return "=current_timestamp";
    }

    public String getCommaCurrentTimestamp()
    {
        return ",current_timestamp";
    }

    public boolean supportsArrays()
    {
        return true;
    }

    /** Binds a collection as an SQL array; the array goes into allocatedArrays, to be freed afterwards. */
    public void setArray(PreparedStatement PS, int i, ColumnType type, List<Array> allocatedArrays, Collection<?> values) throws SQLException
    {
        Array A = _C.createArrayOf(type._SQLType, values.toArray());
        allocatedArrays.add(A);
        PS.setArray(i, A);
    }

    /** @return the array column as a List, or as a Set when isSet; null for SQL NULL. */
    public Collection<String> getArray(ResultSet RS, int i, ColumnType type, boolean isSet) throws SQLException
    {
        Array A = RS.getArray(i);
        if (A == null)
            return null;
        List<String> L = new ArrayList<>();
        for (Object o : (Object[]) A.getArray())
            L.add(o == null ? null : o.toString());
        A.free();
        return isSet ? new LinkedHashSet<>(L) : L;
    }
}
