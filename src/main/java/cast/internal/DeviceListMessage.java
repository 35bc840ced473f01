/*
 * Holds three integer fields and a repeated list of DeviceInfoMessage entries under a bitField, as
 * a LiteMessage subtype. One default instance is created and registered at class load. dispatch
 * returns it, a fresh message, a ContainerBuilder or a MessageInfo whose descriptor array ends
 * with the DeviceInfoMessage class, naming the list's element type.
 */
package cast.internal;

public final class DeviceListMessage
    extends LiteMessage<DeviceListMessage, ContainerBuilder>
    implements Message {
    private static final DeviceListMessage DEFAULT_INSTANCE;
    private int bitField;
    private int type;
    private int count;
    private int flags;
    private ProtoList<DeviceInfoMessage> devices;

    static {
        DeviceListMessage deviceListMessage;
        deviceListMessage = new DeviceListMessage();
        DEFAULT_INSTANCE = deviceListMessage;
        LiteMessage.registerDefault(DeviceListMessage.class, deviceListMessage);
    }

    public DeviceListMessage() {
        // Each new instance starts with the shared ProtoArrayList.EMPTY. The double cast through
        // the raw ProtoList type is what lets it be assigned to the typed field.
        this.devices = (ProtoList<DeviceInfoMessage>) (ProtoList) ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        int i = 1;
        Object[] info;
        // methodId 1 returns byte 1, 3 the MessageInfo, 4 a new message, 5 a builder and 6 the
        // default; other values return null.
        switch (methodId - i) {
            case 0: {
                return Byte.valueOf(((byte) i));
            }
            case 2: {
                info = new Object[]{"", "", "", "", "", DeviceInfoMessage.class};
                return new MessageInfo(DeviceListMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new DeviceListMessage();
            }
            case 4: {
                return new ContainerBuilder(2);
            }
            case 5: {
                return DeviceListMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static DeviceListMessage getDefaultInstance() {
        return DeviceListMessage.DEFAULT_INSTANCE;
    }
}
