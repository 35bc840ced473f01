/*
 * Carries five integer fields plus a nested CastOptionsMessage under a bitField, as a LiteMessage
 * subtype. Its class initializer builds and registers one shared default instance. dispatch maps
 * request numbers to that default, a new message, a new MessageHolder or a MessageInfo built from
 * the default and a descriptor array.
 */
package cast.internal;

import enums.EnumVerifiers;

public final class ConfigMessage
    extends LiteMessage<ConfigMessage, MessageHolder>
    implements Message {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int flags;
    private int type;
    private int version;
    private int state;
    /**
     * The constructor does not initialize this field, so a fresh instance holds null here.
     */
    private CastOptionsMessage config;
    private int mode;

    static {
        ConfigMessage configMessage;
        configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        LiteMessage.registerDefault(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
    }

    @Override
    public final Object dispatch(int methodId, LiteMessage arg) {
        int i = 1;
        Object[] info;
        // methodId minus one selects the case, so methodId 3 yields the MessageInfo while methodId
        // 2 returns null.
        switch (methodId - i) {
            case 0: {
                return Byte.valueOf(((byte) i));
            }
            case 2: {
                info = new Object[]{"", "", "", EnumVerifiers.configVerifier, "", "", "", "", Verifiers.configVerifier};
                return new MessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new ConfigMessage();
            }
            // The no-argument MessageHolder binds its builder to this class's default instance.
            case 4: {
                return new MessageHolder();
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return ConfigMessage.DEFAULT_INSTANCE;
    }
}
