/*
 * Message type whose default instance is built and registered in the static block. dynamicMethod
 * serves instances, builders, the RawMessageInfo and a lazily created parser. Its two static
 * setters each store a value and raise a presence bit in bitField0_.
 */
package app.settings;

public final class ToggleMessage extends ProtoMessageBase<ToggleMessage, ToggleMessage.Builder> implements MessageOrBuilder {
        
        private static final ToggleMessage defaultInstance;
        /**
         * Volatile so that a parser created under the lock in case 5 is seen by threads reading it
         * without the lock.
         */
        private static volatile ProtoParser<ToggleMessage> parser;
        private int bitField0_;
        private boolean enabled_;
        private int mode_;

        public static final class Builder extends BaseBuilder<ToggleMessage, ToggleMessage.Builder>
            implements MessageOrBuilder {
            public Builder() {
                super(ToggleMessage.getDefaultInstance());
            }
            /**
             * The switchMap argument is ignored.
             */
            public Builder(MethodSwitchMap switchMap) {
                this();
            }
        }

        
        @Override
        public final Object dynamicMethod(int id, Object obj, Object obj2) {
            switch (MethodSwitchMap.ordinals[id - 1]) {
                case 1:
                    return new ToggleMessage();
                case 2:
                    return new Builder(null);
                case 3:
                    // The array given to RawMessageInfo carries StatusVerifier.INSTANCE.
                    Object[] objArr = new Object[]{"", "", StatusVerifier.INSTANCE, ""};
                    return new RawMessageInfo(defaultInstance, "", objArr);
                case 4:
                    return defaultInstance;
                case 5:
                    // Checks twice, once without and once under the class lock, so only one
                    // DefaultParser is stored.
                    ProtoParser<ToggleMessage> protoParser = parser;
                    if (protoParser == null) {
                        synchronized (ToggleMessage.class) {
                            protoParser = parser;
                            if (protoParser == null) {
                                ProtoParser defaultParser = new DefaultParser(defaultInstance);
                                parser = defaultParser;
                                protoParser = defaultParser;
                            }
                        }
                    }
                    return protoParser;
                case 6:
                    // Case 6 always reports 1, and case 7 stores nothing.
                    byte b = (byte) 1;
                    return Byte.valueOf(b);
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Must run before getDefaultInstance, newBuilder or a Builder reads defaultInstance.
            ToggleMessage toggleMessage = new ToggleMessage();
            defaultInstance = toggleMessage;
            ProtoMessageBase.registerDefaultInstance(ToggleMessage.class, toggleMessage);
        }

        public static ToggleMessage.Builder newBuilder() {
            return (ToggleMessage.Builder) defaultInstance.createBuilder();
        }

        /**
         * Stores the enum's number in mode_ and sets bit 1; a null message throws
         * NullPointerException and nothing is stored.
         */
        public static void setStatus(ToggleMessage mode, StatusTypes.Status enumStatus) {
            if (mode != null) {
                mode.mode_ = enumStatus.number;
                mode.bitField0_ |= 1;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Sets bit 2 even when z is false, so the field reads as set with a false value.
         */
        public static void setEnabled(ToggleMessage enabled, boolean z) {
            enabled.bitField0_ |= 2;
            enabled.enabled_ = z;
        }

        public static ToggleMessage getDefaultInstance() {
            return defaultInstance;
        }
    }
