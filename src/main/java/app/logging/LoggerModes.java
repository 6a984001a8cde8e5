/*
 * Registers a small tree of callable members under the name "internal.logger": a top-level "log",
 * plus "silent" and "unmonitored" nodes that each carry their own "log". Calling the object itself
 * does nothing and yields Value.NONE.
 */
package app.logging;

import java.util.List;

import runtime.Environment;

import support.LogHandler;

public final class LoggerModes extends NamedFunction {

    public final LogHandler handler;

    public LoggerModes(LogHandler handler) {

        super("internal.logger");

        this.handler = handler;

        // The three log functions share this object and differ only in their two flags: (false,
        // true) here, (true, true) under "silent" and (false, false) under "unmonitored".
        members.put("log", new LogFunction(this, false, true));

        members.put("silent", new SwitchFunction(0));

        ((NamedFunction) members.get("silent")).members.put("log",
                new LogFunction(this, true, true));

        members.put("unmonitored", new UnmonitoredFunction());

        ((NamedFunction) members.get("unmonitored"))
                .members.put("log", new LogFunction(this, false, false));
    }


    @Override
    public final Value execute(Environment environment, List list) {
        return Value.NONE;
    }
}
