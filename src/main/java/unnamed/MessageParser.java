/*
 * Parses a MessageType from a byte string, a stream, a length-delimited stream or a byte-array
 * input, each resolved against an extension registry; every variant reports bad input with
 * InvalidProtocolBufferException.
 */
package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public abstract interface MessageParser<MessageType>
{
    public abstract MessageType parseFrom(ByteString2 byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    public abstract MessageType parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    public abstract MessageType parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    public abstract MessageType parseFrom(ByteArrayInput arrayInput, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}
