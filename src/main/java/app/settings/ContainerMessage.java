/*
 * Defines ContainerMessage and its nested NestedMessage on ProtoMessageBase. Each class creates
 * one default instance in its static block and registers it; builders, parsers and
 * getDefaultInstance all start from that instance. dynamicMethod maps id through
 * MethodSwitchMap.ordinals and returns one of these: a new message, a new builder, the
 * RawMessageInfo, the default instance, a lazily created parser or a constant. NestedMessage's
 * static setters store a field and raise a bit in bitField0_, so each bit records that its field
 * was set.
 */
package app.settings;

import app.compat.CodeVerifier;

public final class ContainerMessage extends ProtoMessageBase<ContainerMessage, ContainerMessage.Builder> implements MessageOrBuilder {
        
        private static final ContainerMessage defaultInstance;
        /**
         * Created on first request in dynamicMethod and read without a lock, so it is volatile.
         */
        private static volatile ProtoParser<ContainerMessage> parser;
        private int bitField0_;
        private int count_;
        private NestedMessage nested_;
        private PayloadMessage payload_;

        public static final class Builder extends BaseBuilder<ContainerMessage, ContainerMessage.Builder>
            implements MessageOrBuilder {
            /**
             * The switchMap argument is ignored; every builder starts from the default instance.
             */
            public Builder(MethodSwitchMap switchMap) {
                super(ContainerMessage.getDefaultInstance());
            }
        }

        public static final class NestedMessage extends ProtoMessageBase<NestedMessage, NestedMessage.Builder> implements MessageOrBuilder {
                
                private static final NestedMessage defaultInstance;
                private static volatile ProtoParser<NestedMessage> parser;
                private boolean active_;
                private int bitField0_;
                private int zzamy;
                private DetailMessage zzant;
                private int zzanu;
                private SourceInfo zzana;
                private int zzanv;

                public static final class Builder extends BaseBuilder<NestedMessage, NestedMessage.Builder>
                    implements MessageOrBuilder {
                    public Builder() {
                        super(NestedMessage.getDefaultInstance());
                    }
                    /**
                     * Ignores switchMap and delegates to the no-argument constructor.
                     */
                    public Builder(MethodSwitchMap switchMap) {
                        this();
                    }
                }

                
                @Override
                public final Object dynamicMethod(int id, Object obj, Object obj2) {
                    // The ordinal looked up for id selects the case; an ordinal outside 1 to 7
                    // throws UnsupportedOperationException.
                    switch (MethodSwitchMap.ordinals[id - 1]) {
                        case 1:
                            return new NestedMessage();
                        case 2:
                            return new Builder(null);
                        case 3:
                            // These field names and CodeVerifier.INSTANCE are passed to
                            // RawMessageInfo along with the default instance.
                            Object[] objArr = new Object[]{"", "zzamy", CodeVerifier.INSTANCE, "", "zzana", "zzant", "zzanu", "zzanv"};
                            return new RawMessageInfo(defaultInstance, "", objArr);
                        case 4:
                            return defaultInstance;
                        case 5:
                            // Double-checked locking: the unlocked read is the fast path. The
                            // second read, under the class lock, keeps two threads from each
                            // installing a DefaultParser.
                            ProtoParser<NestedMessage> protoParser = parser;
                            if (protoParser == null) {
                                synchronized (NestedMessage.class) {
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
                            // Case 6 always returns 1, and case 7 ignores its arguments.
                            byte b = (byte) 1;
                            return Byte.valueOf(b);
                        case 7:
                            return null;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }

                static {
                    // Must run before getDefaultInstance, newBuilder or any Builder is used, since
                    // they all read defaultInstance.
                    NestedMessage nestedMessage = new NestedMessage();
                    defaultInstance = nestedMessage;
                    ProtoMessageBase.registerDefaultInstance(NestedMessage.class, nestedMessage);
                }

                public static NestedMessage.Builder newBuilder() {
                    return (NestedMessage.Builder) defaultInstance.createBuilder();
                }

                /**
                 * Stores the enum's number in zzamy and sets bit 1; a null message throws
                 * NullPointerException before anything changes.
                 */
                public static void setCode(NestedMessage statusCode, StatusCode enumStatusCode) {
                    if (statusCode != null) {
                        statusCode.zzamy = enumStatusCode.number;
                        statusCode.bitField0_ |= 1;
                        return;
                    }
                    throw new NullPointerException();
                }

                /**
                 * Sets bit 2 with no null check, so a null message throws on the field access.
                 */
                public static void setActive(NestedMessage active, boolean z) {
                    active.bitField0_ |= 2;
                    active.active_ = z;
                }

                /**
                 * Rejects a null nestedMeta with NullPointerException, leaving bit 4 and zzana
                 * unchanged.
                 */
                public static void setInfo(NestedMessage info, SourceInfo nestedMeta) {
                    if (nestedMeta != null) {
                        info.zzana = nestedMeta;
                        info.bitField0_ |= 4;
                        return;
                    }
                    throw new NullPointerException();
                }

                /**
                 * Same null rule as setInfo, applied to zzant and bit 8.
                 */
                public static void setDetail(NestedMessage detail, DetailMessage errorDetail) {
                    if (errorDetail != null) {
                        detail.zzant = errorDetail;
                        detail.bitField0_ |= 8;
                        return;
                    }
                    throw new NullPointerException();
                }

                /**
                 * Bits 16 and 32 mark zzanu and zzanv; these two setters accept any int, zero
                 * included.
                 */
                public static void setCount(NestedMessage message, int value) {
                    message.bitField0_ |= 16;
                    message.zzanu = value;
                }

                public static void setPriority(NestedMessage priority, int z) {
                    priority.bitField0_ |= 32;
                    priority.zzanv = z;
                }

                public static NestedMessage getDefaultInstance() {
                    return defaultInstance;
                }
            }

        
        @Override
        public final Object dynamicMethod(int id, Object obj, Object obj2) {
            switch (MethodSwitchMap.ordinals[id - 1]) {
                case 1:
                    return new ContainerMessage();
                case 2:
                    return new Builder(null);
                case 3:
                    // ContainerMessage passes an array of four empty strings and no verifier.
                    Object[] objArr = new Object[]{"", "", "", ""};
                    return new RawMessageInfo(defaultInstance, "", objArr);
                case 4:
                    return defaultInstance;
                case 5:
                    // Same lazy, locked parser creation as NestedMessage, guarded by
                    // ContainerMessage.class.
                    ProtoParser<ContainerMessage> protoParser = parser;
                    if (protoParser == null) {
                        synchronized (ContainerMessage.class) {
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
                    byte b = (byte) 1;
                    return Byte.valueOf(b);
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Registers the default instance that the Builder constructor and getDefaultInstance
            // return.
            ContainerMessage response = new ContainerMessage();
            defaultInstance = response;
            ProtoMessageBase.registerDefaultInstance(ContainerMessage.class, response);
        }

        public static ContainerMessage getDefaultInstance() {
            return defaultInstance;
        }
    }
