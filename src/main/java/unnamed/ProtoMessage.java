/*
 * Declares a protobuf-style message that reports its serialized size, writes itself to a
 * CodedOutputStream, supplies its parser, and converts to and from a Builder.
 */
package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public interface ProtoMessage extends MessageBase {

    interface Builder extends Cloneable, MessageBase {
        ProtoMessage build();

        Builder mergeFrom(ByteString2 data, ExtensionRegistryLite extensionRegistry) throws IOException;
    }

    MessageParser<? extends ProtoMessage> getParserForType();

    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    void writeTo(CodedOutputStream output) throws IOException;
}
