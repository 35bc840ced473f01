/*
 * Holds four integer fields and a bitField as a LiteMessage subtype with one shared, registered
 * default instance. dispatch resolves a request number to that default, a new message, an
 * InfoBuilder or a MessageInfo over a five-entry descriptor array.
 */
package cast.internal;

public final class DeviceInfoMessage extends LiteMessage<DeviceInfoMessage, InfoBuilder> implements Message {
    private static final DeviceInfoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int major;
    private int minor;
    private int patch;
    private int build;

    static {
        DeviceInfoMessage deviceInfoMessage = new DeviceInfoMessage();
        DEFAULT_INSTANCE = deviceInfoMessage;
        LiteMessage.registerDefault(DeviceInfoMessage.class, deviceInfoMessage);
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        // Nested checks select by methodId minus one: 0 gives byte 1, 2 the MessageInfo, 3 a new
        // message, 4 a builder and 5 the default. For example, methodId 5 gives caseIndex 4 and an
        // InfoBuilder, while methodId 2 returns null.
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
                    return new InfoBuilder(3);
                }
                return new DeviceInfoMessage();
            }
            Object[] info = {"", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE,
                    "",
                    info);
        }
        return (byte) 1;
    }

    public static DeviceInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
