/*
 * Holds two string fields, label and title, under a bitField as a LiteMessage subtype. A
 * registered default instance backs newBuilder. Static setLabel writes the label on a given
 * message and records it in bitField. dispatch returns the default, a new message, a
 * SessionInfoBuilder or a MessageInfo.
 */
package cast.internal;

public final class SessionInfoMessage
    extends LiteMessage<SessionInfoMessage, SessionInfoBuilder>
    implements Message {
    private static final SessionInfoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String label;
    private String title;

    static {
        SessionInfoMessage sessionInfoMessage;
        sessionInfoMessage = new SessionInfoMessage();
        DEFAULT_INSTANCE = sessionInfoMessage;
        LiteMessage.registerDefault(SessionInfoMessage.class, sessionInfoMessage);
    }

    public SessionInfoMessage() {
        // Both strings start as empty strings rather than null.
        this.label = "";
        this.title = "";
    }

    public static SessionInfoBuilder newBuilder() {
        return (SessionInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(SessionInfoMessage message, String label) {
        // Throws NullPointerException on a null label before bitField or label change, so a failed
        // call leaves the message as it was.
        label.getClass();
        // Sets the bit valued 1 to mark label as present, leaving other bits as they were.
        message.bitField |= 1;
        message.label = label;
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
                info = new Object[]{"", "", ""};
                return new MessageInfo(SessionInfoMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new SessionInfoMessage();
            }
            case 4: {
                return new SessionInfoBuilder(0);
            }
            case 5: {
                return SessionInfoMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static SessionInfoMessage getDefaultInstance() {
        return SessionInfoMessage.DEFAULT_INSTANCE;
    }
}
