/*
 * Abstract slf4j Logger base that holds only a logger name and leaves every logging and
 * level-check method to subclasses. Because it is Serializable, readResolve makes Java
 * deserialization hand back the logger that the factory chain returns for the stored name, not the
 * copy just read. It is package-private, so only classes in org.slf4j.helpers can extend it.
 */
package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

abstract class NamedLoggerBase implements Logger, Serializable {
    public NamedLoggerBase() {
        // The name stays null until a subclass assigns it, and until then getName and readResolve
        // pass null on.
        this.name = null;
    }

    /**
     * Protected so subclasses can set it; it is the only field this class declares and so the only
     * state it serializes.
     */
    protected String name;

    /**
     * Keep this value fixed, or streams written with it will no longer deserialize into this
     * class.
     */
    private static final long serialVersionUID = 7535258609338176893L;

    public String getName() {
        return this.name;
    }
    
    // Replaces a deserialized instance with the logger registered under the same name
    public Object readResolve() throws ObjectStreamException {
        // Java serialization calls this after reading the object and uses the return value in
        // place of the instance it read.
        String name = getName();
        return LoggerFactory.b().c().a(name);
    }

    /**
     * Each level has five shapes without a Marker and five with one: a plain message, a format
     * with one argument, a format with two, a format with varargs, and a message with a Throwable.
     */
    public abstract void debug(String msg);

    /**
     * In slf4j format strings each {} is replaced by the next argument; the one- and two-argument
     * forms avoid building a varargs array on each call.
     */
    public abstract void debug(String format, Object arg);

    public abstract void debug(String format, Object arg1, Object arg2);

    public abstract void debug(String format, Object... arguments);

    @Override
    public abstract void debug(String msg, Throwable t);

    /**
     * Marker variants attach a tag that implementations can use to filter or route the message.
     */
    public abstract void debug(Marker marker, String msg);

    public abstract void debug(Marker marker, String format, Object arg);

    public abstract void debug(Marker marker, String format, Object arg1, Object arg2);

    public abstract void debug(Marker marker, String format, Object... arguments);

    public abstract void debug(Marker marker, String msg, Throwable t);

    /**
     * Error is the most severe of the five levels and uses the same overload shapes as debug.
     */
    public abstract void error(String msg);

    public abstract void error(String format, Object arg);

    public abstract void error(String format, Object arg1, Object arg2);

    public abstract void error(String format, Object... arguments);

    public abstract void error(String msg, Throwable t);

    public abstract void error(Marker marker, String msg);

    public abstract void error(Marker marker, String format, Object arg);

    public abstract void error(Marker marker, String format, Object arg1, Object arg2);

    public abstract void error(Marker marker, String format, Object... arguments);

    public abstract void error(Marker marker, String msg, Throwable t);

    /**
     * Info sits between debug and warn in severity.
     */
    public abstract void info(String msg);

    public abstract void info(String format, Object arg);

    public abstract void info(String format, Object arg1, Object arg2);

    public abstract void info(String format, Object... arguments);

    public abstract void info(String msg, Throwable t);

    public abstract void info(Marker marker, String msg);

    public abstract void info(Marker marker, String format, Object arg);

    public abstract void info(Marker marker, String format, Object arg1, Object arg2);

    public abstract void info(Marker marker, String format, Object... arguments);

    public abstract void info(Marker marker, String msg, Throwable t);

    /**
     * Level checks let callers skip building costly arguments when a level is off.
     */
    @Override
    public abstract boolean isDebugEnabled();

    /**
     * The Marker overloads let an implementation answer per marker.
     */
    public abstract boolean isDebugEnabled(Marker marker);

    @Override
    public abstract boolean isErrorEnabled();

    public abstract boolean isErrorEnabled(Marker marker);

    @Override
    public abstract boolean isInfoEnabled();

    public abstract boolean isInfoEnabled(Marker marker);

    @Override
    public abstract boolean isTraceEnabled();

    public abstract boolean isTraceEnabled(Marker marker);

    @Override
    public abstract boolean isWarnEnabled();

    public abstract boolean isWarnEnabled(Marker marker);

    /**
     * Trace is the finest level, below debug.
     */
    @Override
    public abstract void trace(String msg);

    public abstract void trace(String format, Object arg);

    public abstract void trace(String format, Object arg1, Object arg2);

    public abstract void trace(String format, Object... arguments);

    public abstract void trace(String msg, Throwable t);

    public abstract void trace(Marker marker, String msg);

    public abstract void trace(Marker marker, String format, Object arg);

    public abstract void trace(Marker marker, String format, Object arg1, Object arg2);

    public abstract void trace(Marker marker, String format, Object... arguments);

    public abstract void trace(Marker marker, String msg, Throwable t);

    /**
     * Warn sits between info and error.
     */
    @Override
    public abstract void warn(String msg);

    public abstract void warn(String format, Object arg);

    public abstract void warn(String format, Object arg1, Object arg2);

    public abstract void warn(String format, Object... arguments);

    public abstract void warn(String msg, Throwable t);

    public abstract void warn(Marker marker, String msg);

    public abstract void warn(Marker marker, String format, Object arg);

    public abstract void warn(Marker marker, String format, Object arg1, Object arg2);

    public abstract void warn(Marker marker, String format, Object... arguments);

    /**
     * A subclass must implement every one of these abstract methods before it can be instantiated.
     */
    public abstract void warn(Marker marker, String msg, Throwable t);
}
