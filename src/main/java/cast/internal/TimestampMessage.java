/*
 * Holds two long fields and two boolean fields under a bitField as a LiteMessage subtype. A static
 * block creates and registers the shared default. dispatch maps request numbers to it, a new
 * message, an InfoBuilder or a MessageInfo over five descriptor entries.
 */
package cast.internal;

public final class TimestampMessage extends LiteMessage<TimestampMessage, InfoBuilder> implements Message {
    private static final TimestampMessage DEFAULT_INSTANCE;
    private int bitField;
    private long timestampMillis;
    private boolean active;
    private long durationMillis;
    private boolean live;

    static {
        TimestampMessage timestampMessage = new TimestampMessage();
        DEFAULT_INSTANCE = timestampMessage;
        LiteMessage.registerDefault(TimestampMessage.class, timestampMessage);
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        // Same mapping as DeviceInfoMessage: methodId 1 gives byte 1, 3 the MessageInfo, 4 a new
        // message, 5 InfoBuilder(9) and 6 the default; anything else returns null.
        int caseIndex = methodId - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new InfoBuilder(9);
                }
                return new TimestampMessage();
            }
            Object[] info = {"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE,
                    "",
                    info);
        }
        return (byte) 1;
    }

    public static TimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
