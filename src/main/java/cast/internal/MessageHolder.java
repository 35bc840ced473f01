/*
 * Builder that binds MessageBuilder to one of several message default instances, chosen by the
 * constructor.
 */
package cast.internal;

public final class MessageHolder extends MessageBuilder {
    public MessageHolder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public MessageHolder(int variant) {
        // Values 2 to 9 pick the matching kind; any other value, such as 0, 1 or 10, falls through
        // to DefaultKindMessage.
        super(variant == 2 ? SecondKindMessage.getDefaultInstance() : variant == 3 ? ThirdKindMessage.getDefaultInstance() : variant == 4 ? FourthKindMessage.getDefaultInstance() : variant == 5 ? FifthKindMessage.getDefaultInstance() : variant == 6 ? SixthKindMessage.getDefaultInstance() : variant == 7 ? SeventhKindMessage.getDefaultInstance() : variant == 8 ? EighthKindMessage.getDefaultInstance() : variant == 9 ? NinthKindMessage.getDefaultInstance() : DefaultKindMessage.getDefaultInstance());
    }
}
