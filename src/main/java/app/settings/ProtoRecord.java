/*
 * Extendable message type that uses the same dynamicMethod dispatch as the other messages. It
 * differs in keeping a memoized initialization byte, which case 6 reads and case 7 writes. Its
 * default instance is created and registered in the static block.
 */
package app.settings;

public final class ProtoRecord extends ProtoMessageBase.ExtendableMessage<ProtoRecord, ProtoRecord.Builder> {
    
    private static final ProtoRecord defaultInstance;
    private static volatile ProtoParser<ProtoRecord> parser;
    /**
     * Starts at 2, a value case 7 never stores, so case 6 returns 2 until case 7 has run.
     */
    private byte memoizedIsInitialized = (byte) 2;

    
    public static final class Builder extends ProtoMessageBase.ExtendableBuilder<ProtoRecord, ProtoRecord.Builder> {
        public Builder(final RecordSwitchMap b) {
            super(ProtoRecord.getDefaultInstance());
        }
    }
    
    @Override
    public final Object dynamicMethod(final int mode, Object o, final Object obj) {
        switch (RecordSwitchMap.ordinals[mode - 1]) {
            case 1: {
                return new ProtoRecord();
            }

            case 2: {
                return new ProtoRecord.Builder((RecordSwitchMap) null);
            }

            case 3: {
                // No object array is passed to RawMessageInfo here.
                return new RawMessageInfo(ProtoRecord.defaultInstance, "", (Object[]) null);
            }

            case 4: {
                return ProtoRecord.defaultInstance;
            }

            case 5: {
                // Reuses o as the parser slot; the second read, under the class lock, lets only
                // one DefaultParser be published.
                o = ProtoRecord.parser;
                if ((ProtoParser) o == null) {
                    synchronized (ProtoRecord.class) {
                        o = ProtoRecord.parser;
                        if ((ProtoParser) o == null) {
                            o = new ProtoMessageBase.DefaultParser(ProtoRecord.defaultInstance);
                            ProtoRecord.parser = (ProtoParser) o;
                        }
                    }
                }
                return o;
            }

            case 6: {
                return memoizedIsInitialized;
            }

            case 7: {
                // A null o stores 0, and any other object stores 1.
                memoizedIsInitialized = (byte) (o == null ? 0 : 1);
                return null;
            }

            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static ProtoRecord getDefaultInstance() {
        return ProtoRecord.defaultInstance;
    }
    
    static {
        registerDefaultInstance(ProtoRecord.class, defaultInstance = new ProtoRecord());
    }
}
