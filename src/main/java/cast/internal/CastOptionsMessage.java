/*
 * Holds eleven integer fields and one boolean under a bitField as a LiteMessage subtype. The class
 * initializer builds one default instance and registers it by class. dispatch returns that
 * default, a new message, an OptionsBuilder, or a MessageInfo whose descriptor array carries
 * verifier objects from four verifier classes.
 */
package cast.internal;

import codes.CodeVerifiers;
import enums.EnumVerifiers;
import states.StateVerifiers;

public final class CastOptionsMessage
    extends LiteMessage<CastOptionsMessage, OptionsBuilder>
    implements Message {
    /**
     * Set once in the static block; getDefaultInstance and dispatch case 5 return this same
     * object.
     */
    private static final CastOptionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int type;
    private int mode;
    private int state;
    private int format;
    private int level;
    private int source;
    private int reason;
    private int result;
    private int count;
    private int flags;
    private int version;
    private boolean enabled;

    static {
        CastOptionsMessage castOptionsMessage;
        castOptionsMessage = new CastOptionsMessage();
        DEFAULT_INSTANCE = castOptionsMessage;
        LiteMessage.registerDefault(CastOptionsMessage.class, castOptionsMessage);
    }

    public CastOptionsMessage() {
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        int i = 1;
        Object[] info;
        // methodId minus one picks the case: methodId 1 returns byte 1, 3 the MessageInfo, 4 a new
        // message, 5 a new OptionsBuilder and 6 the default; methodId 2 and any other value return
        // null.
        switch (methodId - i) {
            case 0: {
                return Byte.valueOf(((byte) i));
            }
            case 2: {
                info = new Object[]{"", "", "", "", Verifiers.castOptionsVerifier, "", EnumVerifiers.castOptionsVerifier, "", CodeVerifiers.castOptionsVerifier, "", StateVerifiers.castOptionsVerifier, "", CodeVerifiers.castOptionsTrailingVerifier, "", EnumVerifiers.castOptionsTrailingVerifier, "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new CastOptionsMessage();
            }
            case 4: {
                return new OptionsBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static CastOptionsMessage getDefaultInstance() {
        return CastOptionsMessage.DEFAULT_INSTANCE;
    }
}
