/*
 * Holds two integer fields and a nested DetailsMessage under a bitField, as a LiteMessage subtype.
 * One default instance is built and registered at class load. dispatch returns it, a fresh
 * message, an OptionsBuilder or a MessageInfo whose descriptor array includes
 * Verifiers.statusVerifier.
 */
package cast.internal;

public final class StatusMessage
    extends LiteMessage<StatusMessage, OptionsBuilder>
    implements Message {

    private static final StatusMessage DEFAULT_INSTANCE;
    private int bitField;
    private int code;
    private int reason;
    /**
     * The constructor does not initialize this field, so it is null in a fresh instance.
     */
    private DetailsMessage status;

    static {
        StatusMessage statusMessage;
        statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        LiteMessage.registerDefault(StatusMessage.class, statusMessage);
    }

    public StatusMessage() {
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        int i = 1;
        Object[] info;
        switch (methodId - i) {
            case 0: {
                return Byte.valueOf(((byte) i));
            }
            case 2: {
                info = new Object[]{"", "", Verifiers.statusVerifier, "", ""};
                return new MessageInfo(StatusMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new StatusMessage();
            }
            case 4: {
                // Shares OptionsBuilder with CastOptionsMessage, which uses the no-argument
                // constructor instead.
                return new OptionsBuilder(9);
            }
            case 5: {
                return StatusMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static StatusMessage getDefaultInstance() {
        return StatusMessage.DEFAULT_INSTANCE;
    }
}
