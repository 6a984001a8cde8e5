/*
 * Settings2 is a message type holding three nested info objects and an int of flags. One shared
 * default instance is built when the class loads. dynamicMethod maps an operation id through
 * MethodSwitchMap.methodIndex to one of seven cases: a new instance, a builder, message info, the
 * default instance, a parser that is created once and then reused, a byte constant, or null.
 */
package app.settings;

public final class Settings2 extends ProtoMessageBase<Settings2, Settings2.Builder> implements MessageOrBuilder {
    /**
     * Volatile so that the double-checked creation in case 5 makes a fully built parser visible to
     * other threads.
     */
    private static volatile ProtoParser<Settings2> parser;
    private static final Settings2 defaultInstance;

    private SourceInfo sourceInfo;
    private TargetInfo targetInfo;
    private ExtraInfo extraInfo;
    private int flags;

    static {
        // Built and registered once, before any call to getDefaultInstance or the Builder
        // constructor, both of which return or use this instance.
        defaultInstance = new Settings2();
        ProtoMessageBase.registerDefaultInstance(Settings2.class, defaultInstance);
    }

        // Generated dispatch: each index selects one message operation (new instance, builder, schema, parser, ...).
        @Override
        public final Object dynamicMethod(int methodId, Object arg0, Object arg1) {
            // Ids start at 1, so id 1 reads methodIndex[0]; an index that has no case below throws
            // UnsupportedOperationException.
            switch (MethodSwitchMap.methodIndex[methodId - 1]) {
                case 1:
                    return new Settings2();
                case 2:
                    return new Builder(null);
                case 3:
                    Object[] objects = {"", "", "", ""};
                    Settings2 defaultInstance = Settings2.defaultInstance;
                    return new RawMessageInfo(defaultInstance,
                            "",
                            objects);
                case 4:
                    return Settings2.defaultInstance;
                case 5:
                    ProtoParser<Settings2> parser = Settings2.parser;
                    if (parser == null) {
                        synchronized (Settings2.class) {
                            // The field is read again under the lock, so two threads that both saw
                            // null still create only one parser.
                            parser = Settings2.parser;
                            if (parser == null) {
                                parser = new ProtoMessageBase.DefaultParser<>(Settings2.defaultInstance);
                                Settings2.parser = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

    public static Settings2 getDefaultInstance() {
        return defaultInstance;
    }

    public static final class Builder extends ProtoMessageBase.BaseBuilder<Settings2, Settings2.Builder> implements MessageOrBuilder {
        public Builder(MethodSwitchMap marker) {
            // Every builder starts from the shared default instance, and the marker argument is
            // never read.
            super(Settings2.getDefaultInstance());
        }
    }
}
