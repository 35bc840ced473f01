/*
 * Wraps a single nested DetailsMessage with a bitField, as a LiteMessage subtype. A static block
 * creates and registers one default instance. dispatch returns it, a fresh message, a
 * ContainerBuilder or a MessageInfo whose descriptor array has two entries.
 */
package cast.internal;

public final class ContainerMessage
    extends LiteMessage<ContainerMessage, ContainerBuilder>
    implements Message {
    private static final ContainerMessage DEFAULT_INSTANCE;
    private int bitField;
    /**
     * The constructor does not set this field, so a fresh instance holds null here.
     */
    private DetailsMessage container;

    static {
        ContainerMessage containerMessage;
        containerMessage = new ContainerMessage();
        DEFAULT_INSTANCE = containerMessage;
        LiteMessage.registerDefault(ContainerMessage.class, containerMessage);
    }

    public ContainerMessage() {
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        int i = 1;
        Object[] info;
        // methodId 5 gives case 4 and a new ContainerBuilder, while methodId 2 lands on default
        // and returns null.
        switch (methodId - i) {
            case 0: {
                return Byte.valueOf(((byte) i));
            }
            case 2: {
                info = new Object[]{"", ""};
                return new MessageInfo(ContainerMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new ContainerMessage();
            }
            case 4: {
                // ContainerBuilder is shared with DeviceListMessage, which passes 2 instead of 8.
                return new ContainerBuilder(8);
            }
            case 5: {
                return ContainerMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ContainerMessage getDefaultInstance() {
        return ContainerMessage.DEFAULT_INSTANCE;
    }
}
