/*
 * Defines four protobuf message types on the protobuf-java runtime: a list wrapper, a news item,
 * and two records (a light app and a wallpaper) that the news item embeds. Each type is a
 * read-only message class with its own builder and parser. A static initializer parses an embedded
 * serialized schema once, takes the four message descriptors by position, and binds each to a
 * field accessor table that the runtime uses for reflective access. Data comes in through the
 * static parseFrom methods, which run a builder's tag-reading merge loop and then buildPartial,
 * and goes out through writeTo and getSerializedSize. Builders record assigned fields in a bit
 * mask and copy only those fields into the message, and they hold strings as String or ByteString
 * and convert between the two lazily.
 */
package com.sf.base;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Message classes for {@code base/info_news.proto}.
 */
public final class InfoNewsOuterClass {
    /**
     * Descriptor of the first message type in the embedded schema, the list wrapper. The static
     * block below assigns it once, and InfoNewsList and its Builder both return it. Touching
     * InfoNewsList therefore forces this outer class to initialize first, because every descriptor
     * lookup goes through these static fields.
     */
    public static final Descriptors.Descriptor infoNewsListDescriptor;
    /**
     * Reflection table for the list wrapper. It maps the camel-case name InfoNews to accessors
     * such as getInfoNewsList, getInfoNewsCount and addInfoNews. The runtime resolves those
     * methods lazily, the first time ensureFieldAccessorsInitialized is called with the message
     * and builder classes.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            infoNewsListFieldAccessorTable;
    /**
     * Descriptor for the news item type at schema position 1. The InfoNews message, its Builder
     * and its reflection table all read it, and the list wrapper's parse loop reaches it
     * indirectly through InfoNews.parser().
     */
    public static final Descriptors.Descriptor infoNewsDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            infoNewsFieldAccessorTable;
    /**
     * Descriptor for the light-app record at schema position 2. InfoNews embeds this record as
     * field 7 and reads it with tag 58.
     */
    public static final Descriptors.Descriptor infoNewsLightAppDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            infoNewsLightAppFieldAccessorTable;
    /**
     * Descriptor for the wallpaper record at schema position 3. InfoNews embeds this record as
     * field 8 and reads it with tag 66.
     */
    public static final Descriptors.Descriptor infoNewsWallpaperDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            infoNewsWallpaperFieldAccessorTable;
    /**
     * Parsed schema for all four types. Unlike the per-type descriptors it is not final, but the
     * static block below holds its only assignment. That assignment must run before any per-type
     * descriptor can be taken from it.
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized schema bytes, split across concatenated literals. The runtime parses them
        // into a FileDescriptor. The order of message types stored here fixes the indexes 0 to 3
        // used below. The field layout stored here must also agree with the accessor names and
        // with the tag constants in every parse loop, so these bytes cannot be changed without
        // changing the classes to match.
        String[] descriptorData = {
                "\n\024base/info_news.proto\022\004base\"1\n\014InfoNews" +
                        "List\022!\n\tinfo_news\030\001 \003(\0132\016.base.InfoNews" +
                        "\"\207\002\n\010InfoNews\022\n\n\002id\030\001 \001(\t\022\r\n\005title\030\002 \001(" +
                        "\t\022\r\n\005cover\030\003 \001(\t\022\017\n\007content\030\004 \001(\t\022\017\n\007to" +
                        "_type\030\005 \001(\t\022\024\n\014package_name\030\006 \001(\t\022)\n\tlig" +
                        "ht_app\030\007 \001(\0132\026.base.InfoNewsLightApp\022*\n\t" +
                        "wallpaper\030\010 \001(\0132\027.base.InfoNewsWallpaper" +
                        "\022\r\n\005audio\030\t \001(\t\022\017\n\007seconds\030\n \001(\005\022\024\n\014rele" +
                        "ase_time\030\013 \001(\003\022\014\n\004type\030\r \001(\005\"Z\n\020InfoNew" +
                        "sLightApp\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\014\n\004i" +
                        "con\030\003 \001(\t\022\013\n\003url\030\004 \001(\t\022\021\n\tshow_mode\030\005 \001(" +
                        "\t\"g\n\021InfoNewsWallpaper\022\n\n\002id\030\001 \001(\t\022\013\n\003ur" +
                        "l\030\002 \001(\t\022\024\n\014url_thumnail\030\003 \001(\t\022\020\n\010url_blu" +
                        "r\030\004 \001(\t\022\021\n\tavg_color\030\005 \001(\tB\026\n\013com.sf.bas" +
                        "eZ\007sf/baseb\006proto3"
        };

        // Builds the FileDescriptor from the bytes with an empty dependency array, so the schema
        // may reference only its own types. A malformed string would fail here, during
        // initialization of this outer class, before any message class could be used.
        fileDescriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{});
        // The runtime returns message types in schema declaration order, so index 0 is taken as
        // the list wrapper. Binding a class to the wrong index would attach it to another type's
        // field layout and break reflection and equality on that type.
        infoNewsListDescriptor =
                fileDescriptor.getMessageTypes().get(0);
        // The single name InfoNews stands for the one repeated field. The runtime adds suffixes
        // such as List, Count and OrBuilder to find the matching methods on the message and the
        // builder.
        infoNewsListFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                infoNewsListDescriptor,
                new String[]{"InfoNews",});
        infoNewsDescriptor =
                fileDescriptor.getMessageTypes().get(1);
        // Twelve camel-case names, paired by position with the descriptor's fields in declaration
        // order. The list must therefore stay aligned with that order even though the field
        // numbers skip from 11 to 13. A missing or reordered name would attach a field to the
        // wrong getter and setter.
        infoNewsFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                infoNewsDescriptor,
                new String[]{"Id", "Title", "Cover", "Content", "ToType", "PackageName", "LightApp", "Wallpaper", "Audio", "Seconds", "ReleaseTime", "Type",});
        // Position 2 is the light-app record. Its five names below line up with its five string
        // fields, which are numbered 1 to 5.
        infoNewsLightAppDescriptor =
                fileDescriptor.getMessageTypes().get(2);
        infoNewsLightAppFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                infoNewsLightAppDescriptor,
                new String[]{"Id", "Name", "Icon", "Url", "ShowMode",});
        // Position 3 is the wallpaper record. Reflective lookup builds method names from these
        // strings, so getUrlThumnail and setUrlThumnail must exist under exactly the spelling
        // given below.
        infoNewsWallpaperDescriptor =
                fileDescriptor.getMessageTypes().get(3);
        infoNewsWallpaperFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                infoNewsWallpaperDescriptor,
                new String[]{"Id", "Url", "UrlThumnail", "UrlBlur", "AvgColor",});
    }

    /**
     * Read-only view shared by InfoNewsList and its Builder. Code that only reads the news items
     * can accept either a finished message or one still being edited, without building it first.
     */
    public interface InfoNewsListOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        java.util.List<InfoNews>
        getInfoNewsList();

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        InfoNews getInfoNews(int index);

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        int getInfoNewsCount();

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        java.util.List<? extends InfoNewsOrBuilder>
        getInfoNewsOrBuilderList();

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        InfoNewsOrBuilder getInfoNewsOrBuilder(
                int index);
    }

    /**
     * Read-only contract for the wallpaper record, implemented by both the message and its
     * builder. Each field is a string offered in two forms: decoded text, and the raw UTF-8 bytes
     * that go on the wire.
     */
    public interface InfoNewsWallpaperOrBuilder extends

            MessageOrBuilder {

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        String getId();

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        ByteString
        getIdBytes();

        /**
         * <code>string url = 2;</code>
         *
         * @return The url.
         */
        String getUrl();

        /**
         * <code>string url = 2;</code>
         *
         * @return The bytes for url.
         */
        ByteString
        getUrlBytes();

        /**
         * <code>string url_thumnail = 3;</code>
         *
         * @return The urlThumnail.
         */
        String getUrlThumnail();

        /**
         * <code>string url_thumnail = 3;</code>
         *
         * @return The bytes for urlThumnail.
         */
        ByteString
        getUrlThumnailBytes();

        /**
         * <code>string url_blur = 4;</code>
         *
         * @return The urlBlur.
         */
        String getUrlBlur();

        /**
         * <code>string url_blur = 4;</code>
         *
         * @return The bytes for urlBlur.
         */
        ByteString
        getUrlBlurBytes();

        /**
         * <code>string avg_color = 5;</code>
         *
         * @return The avgColor.
         */
        String getAvgColor();

        /**
         * <code>string avg_color = 5;</code>
         *
         * @return The bytes for avgColor.
         */
        ByteString
        getAvgColorBytes();
    }

    /**
     * Read-only contract for the light-app record, shared by message and builder. As with the
     * wallpaper, each string field has a String getter and a ByteString getter, and both read the
     * same stored value.
     */
    public interface InfoNewsLightAppOrBuilder extends

            MessageOrBuilder {

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        String getId();

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        ByteString
        getIdBytes();

        /**
         * <code>string name = 2;</code>
         *
         * @return The name.
         */
        String getName();

        /**
         * <code>string name = 2;</code>
         *
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        /**
         * <code>string icon = 3;</code>
         *
         * @return The icon.
         */
        String getIcon();

        /**
         * <code>string icon = 3;</code>
         *
         * @return The bytes for icon.
         */
        ByteString
        getIconBytes();

        /**
         * <code>string url = 4;</code>
         *
         * @return The url.
         */
        String getUrl();

        /**
         * <code>string url = 4;</code>
         *
         * @return The bytes for url.
         */
        ByteString
        getUrlBytes();

        /**
         * <code>string show_mode = 5;</code>
         *
         * @return The showMode.
         */
        String getShowMode();

        /**
         * <code>string show_mode = 5;</code>
         *
         * @return The bytes for showMode.
         */
        ByteString
        getShowModeBytes();
    }

    /**
     * Read-only contract for a news item. Besides the string getter pairs it has presence checks
     * for the two embedded records; in both implementations below, their getters return default
     * instances rather than null when a record is absent. It also exposes three numeric fields,
     * which have no presence information.
     */
    public interface InfoNewsOrBuilder extends

            MessageOrBuilder {

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        String getId();

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        ByteString
        getIdBytes();

        /**
         * <code>string title = 2;</code>
         *
         * @return The title.
         */
        String getTitle();

        /**
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        ByteString
        getTitleBytes();

        /**
         * <code>string cover = 3;</code>
         *
         * @return The cover.
         */
        String getCover();

        /**
         * <code>string cover = 3;</code>
         *
         * @return The bytes for cover.
         */
        ByteString
        getCoverBytes();

        /**
         * <code>string content = 4;</code>
         *
         * @return The content.
         */
        String getContent();

        /**
         * <code>string content = 4;</code>
         *
         * @return The bytes for content.
         */
        ByteString
        getContentBytes();

        /**
         * <code>string to_type = 5;</code>
         *
         * @return The toType.
         */
        String getToType();

        /**
         * <code>string to_type = 5;</code>
         *
         * @return The bytes for toType.
         */
        ByteString
        getToTypeBytes();

        /**
         * <code>string package_name = 6;</code>
         *
         * @return The packageName.
         */
        String getPackageName();

        /**
         * <code>string package_name = 6;</code>
         *
         * @return The bytes for packageName.
         */
        ByteString
        getPackageNameBytes();

        /**
         * <code>.base.InfoNewsLightApp light_app = 7;</code>
         *
         * @return Whether the lightApp field is set.
         */
        boolean hasLightApp();

        /**
         * <code>.base.InfoNewsLightApp light_app = 7;</code>
         *
         * @return The lightApp.
         */
        InfoNewsLightApp getLightApp();

        /**
         * <code>.base.InfoNewsLightApp light_app = 7;</code>
         */
        InfoNewsLightAppOrBuilder getLightAppOrBuilder();

        /**
         * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
         *
         * @return Whether the wallpaper field is set.
         */
        boolean hasWallpaper();

        /**
         * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
         *
         * @return The wallpaper.
         */
        InfoNewsWallpaper
        getWallpaper();

        /**
         * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
         */
        InfoNewsWallpaperOrBuilder getWallpaperOrBuilder();

        /**
         * <code>string audio = 9;</code>
         *
         * @return The audio.
         */
        String getAudio();

        /**
         * <code>string audio = 9;</code>
         *
         * @return The bytes for audio.
         */
        ByteString
        getAudioBytes();

        /**
         * <code>int32 seconds = 10;</code>
         *
         * @return The seconds.
         */
        int getSeconds();

        /**
         * <code>int64 release_time = 11;</code>
         *
         * @return The releaseTime.
         */
        long getReleaseTime();

        /**
         * <code>int32 type = 13;</code>
         *
         * @return The type.
         */
        int getType();
    }

    /**
     * Protobuf type {@code base.InfoNewsList}
     */
    public static final class InfoNewsList extends
            GeneratedMessageV3 implements
            InfoNewsListOrBuilder {
        /**
         * Wire field number of the repeated news items. hashCode mixes it in before the list's own
         * hash, so the hash depends on which field holds the items as well as on their content.
         */
        public static final int INFO_NEWS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message returned by getDefaultInstance. toBuilder and mergeFrom compare
         * against it by identity to skip copying when there is nothing to copy.
         */
        private static final InfoNewsList DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new InfoNewsList();
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true. A
         * byte keeps the per-message cost small.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used for the default instance and by newInstance. The message starts with the shared
         * immutable empty list, so its items field is not null even before a builder fills it.
         */
        @SuppressWarnings("this-escape")
        private InfoNewsList() {
            infoNews_ = java.util.Collections.emptyList();
        }

        // Use InfoNewsList.newBuilder() to construct.
        private InfoNewsList(
                GeneratedMessageV3.Builder<?> builder) {
            // The superclass keeps the builder's unknown fields. The item list is assigned
            // afterwards by the builder's buildPartialRepeatedFields, so the object is not
            // complete until buildPartial returns it.
            super(builder);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return InfoNewsOuterClass.infoNewsListDescriptor;
        }

        public static InfoNewsList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Exposes the shared parser so callers can parse without the static helpers. The list
         * wrapper's own merge loop passes this parser to readMessage for each nested item.
         */
        public static com.google.protobuf.Parser<InfoNewsList> parser() {
            return PARSER;
        }

        /**
         * Every byte-oriented overload hands the input to PARSER. The runtime parses the input
         * fully and then checks initialization. Malformed input raises
         * InvalidProtocolBufferException instead of returning a partial object, though the
         * exception carries what was read.
         */
        public static InfoNewsList parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed through unchanged to the builder's merge loop, which throws
         * NullPointerException when the registry is null.
         */
        public static InfoNewsList parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads read to the end of the stream, so the rest of the input must be exactly
         * one message. parseWithIOException lets real I/O failures arrive as IOException instead
         * of as a protocol exception.
         */
        public static InfoNewsList parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNewsList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited form first reads a varint length, then exactly that many bytes, so several
         * messages can be written back to back on one stream. If the stream ends cleanly before
         * the length byte, the runtime returns null instead of throwing.
         */
        public static InfoNewsList parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InfoNewsList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * CodedInputStream overloads start at the stream's current position and stop at a zero tag
         * or at the end of input. The caller keeps ownership of the stream.
         */
        public static InfoNewsList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNewsList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Goes through the default instance's toBuilder, which for that instance creates an empty
         * builder without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype in, so the prototype's items are appended in order
         * and its unknown fields are carried over.
         */
        public static Builder newBuilder(InfoNewsList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a builder tied to a parent. This is used when the list is edited as a field of
         * an enclosing builder, which then hears of every change through onChanged.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * The identity test against DEFAULT_INSTANCE skips merging an empty message. Any other
         * instance is copied into a fresh builder through the typed mergeFrom, so the new builder
         * starts by sharing that message's list until its first edit.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Factory that the runtime calls when it needs a blank instance. The parameter only
         * restricts who can call it.
         */
        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new InfoNewsList();
        }

        @Override
        public Parser<InfoNewsList> getParserForType() {
            return PARSER;
        }

        @Override
        public InfoNewsList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Binds the static table to this class and its Builder the first time it is needed. Later
         * calls find it already initialized and return at once.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.infoNewsListFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InfoNewsList.class, Builder.class);
        }

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        @Override
        public List<InfoNews> getInfoNewsList() {
            // Returns the internal list object itself. On a built message that list is an
            // unmodifiable wrapper, the shared empty list, or a list taken from another message or
            // from a field builder, so callers must treat it as read-only.
            return infoNews_;
        }

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        @Override
        public java.util.List<? extends InfoNewsOrBuilder>
        getInfoNewsOrBuilderList() {
            // Returns the same list as getInfoNewsList, typed as the read-only interface so that
            // message and builder can be used interchangeably.
            return infoNews_;
        }

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        @Override
        public int getInfoNewsCount() {
            return infoNews_.size();
        }

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        @Override
        public InfoNews getInfoNews(int index) {
            // The index must lie between 0 and the count minus one. An out-of-range index throws
            // IndexOutOfBoundsException from the list.
            return infoNews_.get(index);
        }

        /**
         * <code>repeated .base.InfoNews info_news = 1;</code>
         */
        @Override
        public InfoNewsOrBuilder getInfoNewsOrBuilder(
                int index) {
            return infoNews_.get(index);
        }

        /**
         * No field of this type is required, so the cached flag only moves from -1 to 1 and the
         * method returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each item is written as field 1 with a length prefix, in list order. An empty list
            // writes nothing, so an empty list and the default message serialize to the same
            // bytes.
            for (int i = 0; i < infoNews_.size(); i++) {
                output.writeMessage(1, infoNews_.get(i));
            }
            // Unknown fields kept from parsing are appended after the known ones, so fields this
            // schema does not define survive a parse followed by a reserialize.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The runtime starts memoizedSize at -1, meaning not yet computed. A built message is
            // not modified after construction, so the first computed size is reused by every later
            // call and by writeTo's callers.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: one item whose only set field is id "ab" has an inner size of 4 (tag,
            // length and two bytes). computeMessageSize(1, item) then adds 1 tag byte, 1 length
            // byte and the 4, giving 6 for the whole list.
            for (int i = 0; i < infoNews_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, infoNews_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Identity check first. Distinct objects are then compared field by field.
            if (obj == this) {
                return true;
            }
            // A different message type is handed to the superclass, which compares by descriptor
            // and reflected fields and so can still match another message built on the same
            // descriptor.
            if (!(obj instanceof InfoNewsList)) {
                return super.equals(obj);
            }
            InfoNewsList other = (InfoNewsList) obj;

            // List equality compares items pairwise in order. The same items in a different order
            // make the messages unequal.
            if (!getInfoNewsList()
                    .equals(other.getInfoNewsList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed
            // on every call. The value returned is the same each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Only a non-empty list mixes in the field number and the list hash. For an empty list
            // the result is 29 × (19 × 41 + descriptorHash) + unknownFieldsHash, where 19 × 41 =
            // 779.
            if (getInfoNewsCount() > 0) {
                hash = (37 * hash) + INFO_NEWS_FIELD_NUMBER;
                hash = (53 * hash) + getInfoNewsList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code base.InfoNewsList}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                InfoNewsListOrBuilder {
            /**
             * Bit 0x1 set means infoNews_ is a private ArrayList that this builder may change.
             * When the bit is clear, infoNews_ may be the shared empty list or a list shared with
             * a built or merged message, and it must be copied before any change.
             */
            private int bitField0_;
            /**
             * Plain list, used while no field builder exists. It becomes null once
             * infoNewsBuilder_ takes over, so every accessor must first check which of the two
             * holds the items.
             */
            private List<InfoNews> infoNews_ =
                    java.util.Collections.emptyList();
            /**
             * Created lazily by getInfoNewsFieldBuilder when a caller asks for nested item
             * builders. From then on it owns the items, and every list method branches on whether
             * it is null.
             */
            private RepeatedFieldBuilderV3<
                    InfoNews, InfoNews.Builder, InfoNewsOrBuilder> infoNewsBuilder_;

            // Construct using InfoNewsList.newBuilder()
            private Builder() {
                super();
            }

            @SuppressWarnings("this-escape")
            private Builder(
                    BuilderParent parent) {
                // The parent receives change notifications, so an enclosing builder knows that its
                // last built message no longer matches this builder.
                super(parent);
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return InfoNewsOuterClass.infoNewsListDescriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.infoNewsListFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                InfoNewsList.class, Builder.class);
            }

            @Override
            public Builder clear() {
                // The superclass clear drops unknown fields. The item list is then reset in
                // whichever mode is active.
                super.clear();
                bitField0_ = 0;
                // Without a field builder, the list goes back to the shared empty list. With one,
                // the field builder is emptied but kept, so the builder stays in field-builder
                // mode.
                if (infoNewsBuilder_ == null) {
                    infoNews_ = java.util.Collections.emptyList();
                } else {
                    infoNews_ = null;
                    infoNewsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return InfoNewsOuterClass.infoNewsListDescriptor;
            }

            @Override
            public InfoNewsList getDefaultInstanceForType() {
                return InfoNewsList.getDefaultInstance();
            }

            /**
             * Delegates to buildPartial and then checks initialization. The message's
             * isInitialized shown above yields true, so the exception branch is not reached for
             * this type.
             */
            @Override
            public InfoNewsList build() {
                InfoNewsList result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InfoNewsList buildPartial() {
                // The message is created first and its list is filled in next, so the builder's
                // current items are read at this point and not at construction.
                InfoNewsList result =
                        new InfoNewsList(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                // onBuilt lets the runtime mark this builder as clean, so the next edit sends a
                // change notification to a parent again.
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(
                    InfoNewsList result) {
                // Plain-list mode: the list is wrapped unmodifiable and the mutable bit is
                // cleared. Builder and message now share one list, and the builder's next edit
                // copies it instead of altering the message it already returned.
                if (infoNewsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        infoNews_ = java.util.Collections.unmodifiableList(infoNews_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.infoNews_ = infoNews_;
                } else {
                    // Field-builder mode: the field builder produces an immutable list itself and
                    // builds any nested item builders on the way.
                    result.infoNews_ = infoNewsBuilder_.build();
                }
            }

            private void buildPartial0(
                    InfoNewsList result) {
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this exact type takes the typed path below. Any other message goes
                // through the superclass's reflective merge, which matches fields by descriptor.
                if (other instanceof InfoNewsList) {
                    return mergeFrom((InfoNewsList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(InfoNewsList other) {
                // Merging the default instance changes nothing, so the method returns early
                // without touching unknown fields or notifying a parent.
                if (other == InfoNewsList.getDefaultInstance())
                    return this;
                if (infoNewsBuilder_ == null) {
                    // Items from other are appended after the existing ones and nothing is
                    // deduplicated, so merging the same message twice adds its items twice.
                    if (!other.infoNews_.isEmpty()) {
                        if (infoNews_.isEmpty()) {
                            // When this builder holds no items, it borrows other's list without
                            // copying and clears the mutable bit, so a later add copies first.
                            // Example: with 2 items here and 3 in other, the else branch copies
                            // the 2 into a new ArrayList and appends the 3, giving 5.
                            infoNews_ = other.infoNews_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureInfoNewsIsMutable();
                            infoNews_.addAll(other.infoNews_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.infoNews_.isEmpty()) {
                        if (infoNewsBuilder_.isEmpty()) {
                            // An empty field builder is disposed and replaced by other's list
                            // directly, which avoids creating one builder per item. A new field
                            // builder is created straight away only when the runtime's
                            // alwaysUseFieldBuilders switch is set.
                            infoNewsBuilder_.dispose();
                            infoNewsBuilder_ = null;
                            infoNews_ = other.infoNews_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            infoNewsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getInfoNewsFieldBuilder() : null;
                        } else {
                            // A field builder that already holds items keeps its nested builders
                            // and appends other's items as plain messages.
                            infoNewsBuilder_.addAllMessages(other.infoNews_);
                        }
                    }
                }
                // Unknown fields are merged too, so unparsed data from both sources is kept.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The registry is checked before any input is read, so a null argument leaves the
                // stream untouched.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag packs the field number and the wire type as number << 3 | type.
                        // readTag returns 0 at the end of input, or at the end of a length-limited
                        // region, and that ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, a length-delimited nested
                            // message: 1 << 3 | 2 = 10.
                            case 10: {
                                // Each occurrence is parsed into a separate InfoNews with that
                                // type's parser and then appended, so items build up in the order
                                // they appear on the wire.
                                InfoNews m =
                                        input.readMessage(
                                                InfoNews.parser(),
                                                extensionRegistry);
                                if (infoNewsBuilder_ == null) {
                                    ensureInfoNewsIsMutable();
                                    infoNews_.add(m);
                                } else {
                                    infoNewsBuilder_.addMessage(m);
                                }
                                break;
                            } // case 10
                            default: {
                                // Unrecognized tags are stored as unknown fields. A false result
                                // means an end-group tag closed an enclosing group, which also
                                // stops the loop.
                                if (!super.parseUnknownField(input, extensionRegistry,
                                        tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Unwraps an IOException that the runtime wrapped during parsing, so callers
                    // see the original I/O error. Items read before the failure stay in the
                    // builder.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and on failure, so a parent builder is notified even about
                    // items added before an error.
                    onChanged();
                } // finally
                return this;
            }

            private void ensureInfoNewsIsMutable() {
                // Copy-on-write: the first change after sharing, or after a build, copies the list
                // into a new ArrayList and sets bit 0x1. Later changes reuse that copy until the
                // next build or share clears the bit again.
                if (!((bitField0_ & 0x00000001) != 0)) {
                    infoNews_ = new java.util.ArrayList<InfoNews>(infoNews_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            @Override
            public List<InfoNews> getInfoNewsList() {
                if (infoNewsBuilder_ == null) {
                    // A read-only view of the current list object, not a snapshot. After the next
                    // copy-on-write, the view keeps showing the old list and no longer tracks this
                    // builder.
                    return java.util.Collections.unmodifiableList(infoNews_);
                } else {
                    return infoNewsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            @Override
            public int getInfoNewsCount() {
                if (infoNewsBuilder_ == null) {
                    return infoNews_.size();
                } else {
                    return infoNewsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            @Override
            public InfoNews getInfoNews(int index) {
                if (infoNewsBuilder_ == null) {
                    return infoNews_.get(index);
                } else {
                    return infoNewsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder setInfoNews(
                    int index, InfoNews value) {
                if (infoNewsBuilder_ == null) {
                    // The null check here applies only in plain-list mode. In field-builder mode
                    // the value goes straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInfoNewsIsMutable();
                    // Replaces the item at index, which must already exist; List.set throws
                    // IndexOutOfBoundsException otherwise.
                    infoNews_.set(index, value);
                    onChanged();
                } else {
                    infoNewsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder setInfoNews(
                    int index, InfoNews.Builder builderForValue) {
                if (infoNewsBuilder_ == null) {
                    ensureInfoNewsIsMutable();
                    // The builder argument is built at once, so edits made to it after this call
                    // do not reach this list.
                    infoNews_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    infoNewsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder addInfoNews(InfoNews value) {
                // Appends at the end of the list. In plain-list mode null is rejected with
                // NullPointerException before the list is copied.
                if (infoNewsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInfoNewsIsMutable();
                    infoNews_.add(value);
                    onChanged();
                } else {
                    infoNewsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder addInfoNews(
                    int index, InfoNews value) {
                if (infoNewsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureInfoNewsIsMutable();
                    // Inserts before the element at index and shifts later items right. The index
                    // may equal the current count, which appends.
                    infoNews_.add(index, value);
                    onChanged();
                } else {
                    infoNewsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder addInfoNews(
                    InfoNews.Builder builderForValue) {
                if (infoNewsBuilder_ == null) {
                    ensureInfoNewsIsMutable();
                    // Builds the argument right away and appends the result. The argument builder
                    // stays separate from this list.
                    infoNews_.add(builderForValue.build());
                    onChanged();
                } else {
                    infoNewsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder addInfoNews(
                    int index, InfoNews.Builder builderForValue) {
                if (infoNewsBuilder_ == null) {
                    ensureInfoNewsIsMutable();
                    infoNews_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    infoNewsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder addAllInfoNews(
                    Iterable<? extends InfoNews> values) {
                if (infoNewsBuilder_ == null) {
                    ensureInfoNewsIsMutable();
                    // The runtime helper appends every element and throws NullPointerException
                    // when it meets a null element.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, infoNews_);
                    onChanged();
                } else {
                    infoNewsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder clearInfoNews() {
                if (infoNewsBuilder_ == null) {
                    // Returns to the shared empty list and clears bit 0x1, so the next add
                    // allocates a fresh ArrayList.
                    infoNews_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    // In field-builder mode the nested builders are dropped, but the field builder
                    // itself stays, and with it field-builder mode.
                    infoNewsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public Builder removeInfoNews(int index) {
                if (infoNewsBuilder_ == null) {
                    ensureInfoNewsIsMutable();
                    // Removes by index and shifts later items left. The index must be in range.
                    infoNews_.remove(index);
                    onChanged();
                } else {
                    infoNewsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public InfoNews.Builder getInfoNewsBuilder(
                    int index) {
                // Switches this builder into field-builder mode for good. The returned nested
                // builder edits that item in place, and the change shows up in this list's next
                // build.
                return getInfoNewsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            @Override
            public InfoNewsOrBuilder getInfoNewsOrBuilder(
                    int index) {
                if (infoNewsBuilder_ == null) {
                    return infoNews_.get(index);
                } else {
                    // In field-builder mode the entry may be a nested builder or a plain message,
                    // whichever currently exists for that index.
                    return infoNewsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            @Override
            public java.util.List<? extends InfoNewsOrBuilder>
            getInfoNewsOrBuilderList() {
                if (infoNewsBuilder_ != null) {
                    return infoNewsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(infoNews_);
                }
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public InfoNews.Builder addInfoNewsBuilder() {
                // Appends a nested builder that starts from the empty InfoNews and returns it.
                // Until it is edited, the list contains an item with every field at its default.
                return getInfoNewsFieldBuilder().addBuilder(
                        InfoNews.getDefaultInstance());
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public InfoNews.Builder addInfoNewsBuilder(
                    int index) {
                // Works like the form without an index, but inserts at index, which may run from 0
                // to the current count.
                return getInfoNewsFieldBuilder().addBuilder(
                        index, InfoNews.getDefaultInstance());
            }

            /**
             * <code>repeated .base.InfoNews info_news = 1;</code>
             */
            public java.util.List<InfoNews.Builder>
            getInfoNewsBuilderList() {
                // Exposes a builder for every item, so asking for the whole list creates a builder
                // for each entry.
                return getInfoNewsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    InfoNews, InfoNews.Builder, InfoNewsOrBuilder>
            getInfoNewsFieldBuilder() {
                if (infoNewsBuilder_ == null) {
                    // The field builder takes over the current list and the mutable flag, so it
                    // knows whether it may change that list or must copy it first. It also
                    // receives this builder as parent, plus the clean state that decides whether
                    // changes must be reported.
                    infoNewsBuilder_ = new RepeatedFieldBuilderV3<InfoNews, InfoNews.Builder, InfoNewsOrBuilder>(infoNews_, (bitField0_ & 0x00000001) != 0, getParentForChildren(), isClean());
                    // Dropping the list reference makes sure no method keeps using the plain list
                    // after the handover.
                    infoNews_ = null;
                }
                return infoNewsBuilder_;
            }
        }

        /**
         * A single parser instance, shared by all calls. Each call works on its own new builder,
         * so no parse state carries over between calls.
         */
        private static final com.google.protobuf.Parser<InfoNewsList>
                PARSER = new com.google.protobuf.AbstractParser<InfoNewsList>() {
            @Override
            public InfoNewsList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = null;
                try {
                    builder = newBuilder();
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure, the partly read message is attached to the exception, so a
                    // caller can inspect what was read before the error.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // An UninitializedMessageException is converted to the protocol exception
                    // type, so callers deal with one exception class.
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped in the same way and keeps the partial
                    // message.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Returns buildPartial without an initialization check. The runtime's parseFrom
                // methods apply that check after calling parsePartialFrom.
                return builder.buildPartial();
            }
        };

        /**
         * Items of a built message. The builder assigns this list after construction, and the
         * message itself never changes it.
         */
        private List<InfoNews> infoNews_;
    }

    /**
     * Protobuf type {@code base.InfoNews}
     */
    public static final class InfoNews extends
            GeneratedMessageV3 implements
            InfoNewsOrBuilder {
        /**
         * Field numbers match the tags in the parse loop, where tag = number << 3 | wire type.
         * Field 1 strings therefore arrive as tag 10, and field 13 integers as tag 104.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int COVER_FIELD_NUMBER = 3;
        public static final int CONTENT_FIELD_NUMBER = 4;
        public static final int TO_TYPE_FIELD_NUMBER = 5;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 6;
        public static final int LIGHT_APP_FIELD_NUMBER = 7;
        public static final int WALLPAPER_FIELD_NUMBER = 8;
        public static final int AUDIO_FIELD_NUMBER = 9;
        public static final int SECONDS_FIELD_NUMBER = 10;
        public static final int RELEASE_TIME_FIELD_NUMBER = 11;
        /**
         * Field numbers jump from 11 to 13. A field 12 found on the wire is not read into any
         * field here and is kept as an unknown field.
         */
        public static final int TYPE_FIELD_NUMBER = 13;
        private static final long serialVersionUID = 0L;
        private static final InfoNews DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new InfoNews();
        }

        private byte memoizedIsInitialized = -1;

        @SuppressWarnings("this-escape")
        private InfoNews() {
            // Each string field starts as the empty string, so getters never return null, even on
            // the default instance.
            id_ = "";
            title_ = "";
            cover_ = "";
            content_ = "";
            toType_ = "";
            packageName_ = "";
            audio_ = "";
        }

        // Use InfoNews.newBuilder() to construct.
        private InfoNews(
                GeneratedMessageV3.Builder<?> builder) {
            // Fields keep their declared defaults until the builder's buildPartial0 copies those
            // whose bits are set.
            super(builder);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return InfoNewsOuterClass.infoNewsDescriptor;
        }

        public static InfoNews getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<InfoNews> parser() {
            return PARSER;
        }

        public static InfoNews parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNews parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNews parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNews parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNews parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNews parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNews parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNews parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNews parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InfoNews parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNews parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNews parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNews prototype) {
            // Starts from an empty builder and merges the prototype in. Non-empty strings,
            // non-zero numbers and present records are copied, along with unknown fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // The identity test skips the merge for the default instance. Any other message is
            // copied through the typed mergeFrom.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new InfoNews();
        }

        @Override
        public Parser<InfoNews> getParserForType() {
            return PARSER;
        }

        @Override
        public InfoNews getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.infoNewsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InfoNews.class, Builder.class);
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public String getId() {
            // String fields hold either a String or a ByteString. After parsing they hold the raw
            // bytes. The first call here decodes the UTF-8 and stores the String back, so later
            // calls skip decoding.
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // toStringUtf8 decodes the bytes as UTF-8 and replaces malformed sequences instead
                // of failing.
                String s = bs.toStringUtf8();
                // The field is volatile, so the String cached here is visible to other threads
                // that read the same message.
                id_ = s;
                return s;
            }
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            // Mirror of getId: a String is encoded once and the ByteString cached, so repeated
            // byte access reuses one encoding. The stored form flips depending on which getter ran
            // last.
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string title = 2;</code>
         *
         * @return The title.
         */
        @Override
        public String getTitle() {
            // Same decode-and-cache as getId, for the title field.
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            }
        }

        /**
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string cover = 3;</code>
         *
         * @return The cover.
         */
        @Override
        public String getCover() {
            // Same decode-and-cache for cover; once decoded, the String replaces the stored bytes.
            Object ref = cover_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                cover_ = s;
                return s;
            }
        }

        /**
         * <code>string cover = 3;</code>
         *
         * @return The bytes for cover.
         */
        @Override
        public ByteString
        getCoverBytes() {
            Object ref = cover_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cover_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string content = 4;</code>
         *
         * @return The content.
         */
        @Override
        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                content_ = s;
                return s;
            }
        }

        /**
         * <code>string content = 4;</code>
         *
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string to_type = 5;</code>
         *
         * @return The toType.
         */
        @Override
        public String getToType() {
            // Same decode-and-cache for toType. The code does not interpret the value.
            Object ref = toType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                toType_ = s;
                return s;
            }
        }

        /**
         * <code>string to_type = 5;</code>
         *
         * @return The bytes for toType.
         */
        @Override
        public ByteString
        getToTypeBytes() {
            Object ref = toType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                toType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string package_name = 6;</code>
         *
         * @return The packageName.
         */
        @Override
        public String getPackageName() {
            Object ref = packageName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                packageName_ = s;
                return s;
            }
        }

        /**
         * <code>string package_name = 6;</code>
         *
         * @return The bytes for packageName.
         */
        @Override
        public ByteString
        getPackageNameBytes() {
            Object ref = packageName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                packageName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>.base.InfoNewsLightApp light_app = 7;</code>
         *
         * @return Whether the lightApp field is set.
         */
        @Override
        public boolean hasLightApp() {
            // Embedded records use null for absence, so presence is tracked even when all of a
            // record's own fields are at their defaults. String and numeric fields have no such
            // check.
            return lightApp_ != null;
        }

        /**
         * <code>.base.InfoNewsLightApp light_app = 7;</code>
         *
         * @return The lightApp.
         */
        @Override
        public InfoNewsLightApp getLightApp() {
            // Never returns null: an absent record reads as the shared empty default, so callers
            // must use hasLightApp to tell an absent record from an empty one.
            return lightApp_ == null ? InfoNewsLightApp.getDefaultInstance() : lightApp_;
        }

        /**
         * <code>.base.InfoNewsLightApp light_app = 7;</code>
         */
        @Override
        public InfoNewsLightAppOrBuilder getLightAppOrBuilder() {
            return lightApp_ == null ? InfoNewsLightApp.getDefaultInstance() : lightApp_;
        }

        /**
         * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
         *
         * @return Whether the wallpaper field is set.
         */
        @Override
        public boolean hasWallpaper() {
            // Presence of the wallpaper follows the same null rule as the light app.
            return wallpaper_ != null;
        }

        /**
         * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
         *
         * @return The wallpaper.
         */
        @Override
        public InfoNewsWallpaper
        getWallpaper() {
            // An absent wallpaper reads as the empty default instance, never as null.
            return wallpaper_ == null ? InfoNewsWallpaper.getDefaultInstance() : wallpaper_;
        }

        /**
         * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
         */
        @Override
        public InfoNewsWallpaperOrBuilder getWallpaperOrBuilder() {
            return wallpaper_ == null ? InfoNewsWallpaper.getDefaultInstance() : wallpaper_;
        }

        /**
         * <code>string audio = 9;</code>
         *
         * @return The audio.
         */
        @Override
        public String getAudio() {
            Object ref = audio_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                audio_ = s;
                return s;
            }
        }

        /**
         * <code>string audio = 9;</code>
         *
         * @return The bytes for audio.
         */
        @Override
        public ByteString
        getAudioBytes() {
            Object ref = audio_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                audio_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 seconds = 10;</code>
         *
         * @return The seconds.
         */
        @Override
        public int getSeconds() {
            // Zero is both the default and the value of an unset field. The message keeps no
            // presence information for seconds.
            return seconds_;
        }

        /**
         * <code>int64 release_time = 11;</code>
         *
         * @return The releaseTime.
         */
        @Override
        public long getReleaseTime() {
            // Returns the raw 64-bit value as stored. The code applies no unit or conversion.
            return releaseTime_;
        }

        /**
         * <code>int32 type = 13;</code>
         *
         * @return The type.
         */
        @Override
        public int getType() {
            // Returns the plain int read from field 13. No enumeration is attached to it here.
            return type_;
        }

        @Override
        public final boolean isInitialized() {
            // No field of this type or of its two embedded records is required, so the check
            // succeeds without visiting them.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // isStringEmpty accepts both storage forms, so testing for emptiness forces no
            // decoding or encoding. Empty strings are skipped because empty is the default.
            if (!GeneratedMessageV3.isStringEmpty(id_)) {
                GeneratedMessageV3.writeString(output, 1, id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(title_)) {
                GeneratedMessageV3.writeString(output, 2, title_);
            }
            if (!GeneratedMessageV3.isStringEmpty(cover_)) {
                GeneratedMessageV3.writeString(output, 3, cover_);
            }
            if (!GeneratedMessageV3.isStringEmpty(content_)) {
                GeneratedMessageV3.writeString(output, 4, content_);
            }
            if (!GeneratedMessageV3.isStringEmpty(toType_)) {
                GeneratedMessageV3.writeString(output, 5, toType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(packageName_)) {
                GeneratedMessageV3.writeString(output, 6, packageName_);
            }
            // Embedded records are written whenever present, even when every field inside is at
            // its default. A present but empty light app costs 2 bytes: tag 58 and a zero length.
            if (lightApp_ != null) {
                output.writeMessage(7, getLightApp());
            }
            if (wallpaper_ != null) {
                output.writeMessage(8, getWallpaper());
            }
            if (!GeneratedMessageV3.isStringEmpty(audio_)) {
                GeneratedMessageV3.writeString(output, 9, audio_);
            }
            // Zero is not written. A negative int32 is sign-extended to a 10-byte varint, so
            // seconds of -1 costs 11 bytes with its tag, while 30 costs 2.
            if (seconds_ != 0) {
                output.writeInt32(10, seconds_);
            }
            // Zero is skipped. A value from 1 to 127 takes one byte after the one-byte tag 88.
            if (releaseTime_ != 0L) {
                output.writeInt64(11, releaseTime_);
            }
            // Field 13 uses tag 104, which still fits in one byte because it is below 128.
            if (type_ != 0) {
                output.writeInt32(13, type_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: id "ab" adds computeStringSize(1, id) = 1 tag byte + 1 length byte + 2 data
            // bytes = 4. An id of 200 bytes needs a 2-byte length, giving 203.
            if (!GeneratedMessageV3.isStringEmpty(id_)) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(title_)) {
                size += GeneratedMessageV3.computeStringSize(2, title_);
            }
            if (!GeneratedMessageV3.isStringEmpty(cover_)) {
                size += GeneratedMessageV3.computeStringSize(3, cover_);
            }
            if (!GeneratedMessageV3.isStringEmpty(content_)) {
                size += GeneratedMessageV3.computeStringSize(4, content_);
            }
            if (!GeneratedMessageV3.isStringEmpty(toType_)) {
                size += GeneratedMessageV3.computeStringSize(5, toType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(packageName_)) {
                size += GeneratedMessageV3.computeStringSize(6, packageName_);
            }
            if (lightApp_ != null) {
                // The nested size counts the record's tag and length prefix around the record's
                // serialized size, which the record computes and caches itself.
                size += CodedOutputStream
                        .computeMessageSize(7, getLightApp());
            }
            if (wallpaper_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(8, getWallpaper());
            }
            if (!GeneratedMessageV3.isStringEmpty(audio_)) {
                size += GeneratedMessageV3.computeStringSize(9, audio_);
            }
            if (seconds_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(10, seconds_);
            }
            if (releaseTime_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(11, releaseTime_);
            }
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(13, type_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNews)) {
                return super.equals(obj);
            }
            InfoNews other = (InfoNews) obj;

            // Strings are compared as decoded text through the getters, so a message holding a
            // ByteString equals one holding the same text as a String.
            if (!getId()
                    .equals(other.getId())) return false;
            if (!getTitle()
                    .equals(other.getTitle())) return false;
            if (!getCover()
                    .equals(other.getCover())) return false;
            if (!getContent()
                    .equals(other.getContent())) return false;
            if (!getToType()
                    .equals(other.getToType())) return false;
            if (!getPackageName()
                    .equals(other.getPackageName())) return false;
            // An absent record and a present but empty record differ here, because presence is
            // compared before content.
            if (hasLightApp() != other.hasLightApp()) return false;
            if (hasLightApp()) {
                if (!getLightApp()
                        .equals(other.getLightApp())) return false;
            }
            if (hasWallpaper() != other.hasWallpaper()) return false;
            if (hasWallpaper()) {
                if (!getWallpaper()
                        .equals(other.getWallpaper())) return false;
            }
            if (!getAudio()
                    .equals(other.getAudio())) return false;
            if (getSeconds() != other.getSeconds()) return false;
            // Numbers are compared directly, so 0 in both messages matches whether or not it was
            // ever set.
            if (getReleaseTime() != other.getReleaseTime()) return false;
            if (getType() != other.getType()) return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Every string field is mixed in even when empty, while the records count only when
            // present. Each step multiplies by 37 before adding the field number and by 53 before
            // adding the value.
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
            hash = (37 * hash) + COVER_FIELD_NUMBER;
            hash = (53 * hash) + getCover().hashCode();
            hash = (37 * hash) + CONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getContent().hashCode();
            hash = (37 * hash) + TO_TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getToType().hashCode();
            hash = (37 * hash) + PACKAGE_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getPackageName().hashCode();
            if (hasLightApp()) {
                hash = (37 * hash) + LIGHT_APP_FIELD_NUMBER;
                hash = (53 * hash) + getLightApp().hashCode();
            }
            if (hasWallpaper()) {
                hash = (37 * hash) + WALLPAPER_FIELD_NUMBER;
                hash = (53 * hash) + getWallpaper().hashCode();
            }
            hash = (37 * hash) + AUDIO_FIELD_NUMBER;
            hash = (53 * hash) + getAudio().hashCode();
            hash = (37 * hash) + SECONDS_FIELD_NUMBER;
            hash = (53 * hash) + getSeconds();
            hash = (37 * hash) + RELEASE_TIME_FIELD_NUMBER;
            // hashLong folds the 64-bit value into an int by XOR-ing its high and low halves, so
            // the high word still affects the result.
            hash = (53 * hash) + Internal.hashLong(
                    getReleaseTime());
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getType();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code base.InfoNews}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                InfoNewsOrBuilder {
            /**
             * One bit per field, in field order: 0x1 id, 0x2 title, 0x4 cover, 0x8 content, 0x10
             * toType, 0x20 packageName, 0x40 lightApp, 0x80 wallpaper, 0x100 audio, 0x200 seconds,
             * 0x400 releaseTime, 0x800 type. For example, setting title and seconds gives 0x202.
             */
            private int bitField0_;
            private Object id_ = "";
            private Object title_ = "";
            private Object cover_ = "";
            private Object content_ = "";
            private Object toType_ = "";
            private Object packageName_ = "";
            /**
             * Plain value, used while no nested field builder exists; null means no record has
             * been set. Once lightAppBuilder_ is created, it holds the value and this field is set
             * to null.
             */
            private InfoNewsLightApp lightApp_;
            private SingleFieldBuilderV3<
                    InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder> lightAppBuilder_;
            /**
             * Same pairing for the wallpaper: wallpaper_ is used until a field builder is
             * requested, and wallpaperBuilder_ after that.
             */
            private InfoNewsWallpaper wallpaper_;
            private SingleFieldBuilderV3<
                    InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder> wallpaperBuilder_;
            private Object audio_ = "";
            /**
             * Numeric fields start at zero. The bits, not these values, decide whether
             * buildPartial copies them.
             */
            private int seconds_;
            private long releaseTime_;
            private int type_;

            // Construct using InfoNews.newBuilder()
            private Builder() {
                super();
            }

            @SuppressWarnings("this-escape")
            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return InfoNewsOuterClass.infoNewsDescriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.infoNewsFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                InfoNews.class, Builder.class);
            }

            @Override
            public Builder clear() {
                // The superclass drops unknown fields, and the lines below reset the mask and
                // every field to its default.
                super.clear();
                bitField0_ = 0;
                id_ = "";
                title_ = "";
                cover_ = "";
                content_ = "";
                toType_ = "";
                packageName_ = "";
                lightApp_ = null;
                // Nested builders are disposed, so they stop reporting changes here, and then
                // dropped. Both records return to plain-value mode.
                if (lightAppBuilder_ != null) {
                    lightAppBuilder_.dispose();
                    lightAppBuilder_ = null;
                }
                wallpaper_ = null;
                if (wallpaperBuilder_ != null) {
                    wallpaperBuilder_.dispose();
                    wallpaperBuilder_ = null;
                }
                audio_ = "";
                seconds_ = 0;
                releaseTime_ = 0L;
                type_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return InfoNewsOuterClass.infoNewsDescriptor;
            }

            @Override
            public InfoNews getDefaultInstanceForType() {
                return InfoNews.getDefaultInstance();
            }

            @Override
            public InfoNews build() {
                InfoNews result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InfoNews buildPartial() {
                InfoNews result =
                        new InfoNews(this);
                // With no bits set, the message keeps its declared defaults and nothing is copied.
                // Example: after only setTitle("x"), bitField0_ is 0x2, so only title_ is
                // transferred.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(
                    InfoNews result) {
                // The mask is read once into a local, and each bit guards one assignment. Fields
                // whose bits are clear keep the defaults the message was constructed with.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    // The stored String or ByteString object is handed to the message as it is,
                    // without conversion.
                    result.id_ = id_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.title_ = title_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.cover_ = cover_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.content_ = content_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.toType_ = toType_;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.packageName_ = packageName_;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    // When a nested builder is active, it is built now, so edits made through
                    // getLightAppBuilder appear in this message.
                    result.lightApp_ = lightAppBuilder_ == null
                            ? lightApp_
                            : lightAppBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    // The wallpaper is taken the same way, from the nested builder if one exists
                    // and otherwise from the plain value.
                    result.wallpaper_ = wallpaperBuilder_ == null
                            ? wallpaper_
                            : wallpaperBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    result.audio_ = audio_;
                }
                if (((from_bitField0_ & 0x00000200) != 0)) {
                    result.seconds_ = seconds_;
                }
                if (((from_bitField0_ & 0x00000400) != 0)) {
                    result.releaseTime_ = releaseTime_;
                }
                if (((from_bitField0_ & 0x00000800) != 0)) {
                    result.type_ = type_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNews) {
                    return mergeFrom((InfoNews) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(InfoNews other) {
                // Merging the default instance does nothing, unknown fields included.
                if (other == InfoNews.getDefaultInstance())
                    return this;
                // Only non-empty strings overwrite, so a merge can never blank a field. Example:
                // this builder has title "a" and other's title is empty, so title stays "a" and
                // bit 0x2 is left as it was.
                if (!other.getId().isEmpty()) {
                    // Copies other's raw stored object rather than the decoded String, which
                    // avoids a conversion when other holds bytes.
                    id_ = other.id_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getTitle().isEmpty()) {
                    title_ = other.title_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getCover().isEmpty()) {
                    cover_ = other.cover_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getContent().isEmpty()) {
                    content_ = other.content_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getToType().isEmpty()) {
                    toType_ = other.toType_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (!other.getPackageName().isEmpty()) {
                    packageName_ = other.packageName_;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                // A present record is merged field by field into any record already here, not
                // substituted for it.
                if (other.hasLightApp()) {
                    mergeLightApp(other.getLightApp());
                }
                if (other.hasWallpaper()) {
                    mergeWallpaper(other.getWallpaper());
                }
                if (!other.getAudio().isEmpty()) {
                    audio_ = other.audio_;
                    bitField0_ |= 0x00000100;
                    onChanged();
                }
                // Numbers overwrite only when non-zero, so a zero in other cannot reset a value
                // set here.
                if (other.getSeconds() != 0) {
                    setSeconds(other.getSeconds());
                }
                if (other.getReleaseTime() != 0L) {
                    setReleaseTime(other.getReleaseTime());
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tags 10, 18, 26, 34, 42, 50 and 74 are length-delimited strings for
                        // fields 1 to 6 and 9 (for example 6 << 3 | 2 = 50). Tags 58 and 66 are
                        // the two embedded records. Tags 80, 88 and 104 are varints for fields 10,
                        // 11 and 13 (for example 11 << 3 | 0 = 88).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // readStringRequireUtf8 throws on malformed UTF-8. If the same
                                // field appears twice, the later value replaces the earlier one.
                                id_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                title_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                cover_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                content_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                toType_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                packageName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                // Reads into the field builder's nested builder, so a second
                                // occurrence of field 7 merges into what was already read instead
                                // of replacing it.
                                input.readMessage(
                                        getLightAppFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                // The presence bit is set only after readMessage returns normally.
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            case 66: {
                                input.readMessage(
                                        getWallpaperFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 66
                            case 74: {
                                audio_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000100;
                                break;
                            } // case 74
                            case 80: {
                                // readInt32 accepts the 10-byte sign-extended form, so negative
                                // values written by writeInt32 read back unchanged.
                                seconds_ = input.readInt32();
                                bitField0_ |= 0x00000200;
                                break;
                            } // case 80
                            case 88: {
                                releaseTime_ = input.readInt64();
                                bitField0_ |= 0x00000400;
                                break;
                            } // case 88
                            case 104: {
                                // Tag 104 is field 13 as a varint. A field 12 would arrive as tag
                                // 96 or 98 and fall through to the default branch.
                                type_ = input.readInt32();
                                bitField0_ |= 0x00000800;
                                break;
                            } // case 104
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry,
                                        tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public String getId() {
                Object ref = id_;
                // The builder converts lazily like the message, storing the decoded String back
                // into id_.
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(
                    String value) {
                // Null is rejected. An empty string is accepted and sets the bit, but writeTo
                // still omits it because empty is the default.
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The bytes for id.
             */
            @Override
            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The bytes for id to set.
             * @return This builder for chaining.
             */
            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects byte sequences that are not valid UTF-8 with IllegalArgumentException
                // before anything is stored.
                checkByteStringIsUtf8(value);
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                // Restores the default value taken from the default instance and clears bit 0x1,
                // so buildPartial leaves the message's own default in place.
                id_ = getDefaultInstance().getId();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             *
             * @return The title.
             */
            @Override
            public String getTitle() {
                Object ref = title_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string title = 2;</code>
             *
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                title_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             *
             * @return The bytes for title.
             */
            @Override
            public ByteString
            getTitleBytes() {
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string title = 2;</code>
             *
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                title_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
                title_ = getDefaultInstance().getTitle();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string cover = 3;</code>
             *
             * @return The cover.
             */
            @Override
            public String getCover() {
                Object ref = cover_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    cover_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string cover = 3;</code>
             *
             * @param value The cover to set.
             * @return This builder for chaining.
             */
            public Builder setCover(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                cover_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string cover = 3;</code>
             *
             * @return The bytes for cover.
             */
            @Override
            public ByteString
            getCoverBytes() {
                Object ref = cover_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    cover_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string cover = 3;</code>
             *
             * @param value The bytes for cover to set.
             * @return This builder for chaining.
             */
            public Builder setCoverBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                cover_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string cover = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCover() {
                cover_ = getDefaultInstance().getCover();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>string content = 4;</code>
             *
             * @return The content.
             */
            @Override
            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string content = 4;</code>
             *
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                content_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string content = 4;</code>
             *
             * @return The bytes for content.
             */
            @Override
            public ByteString
            getContentBytes() {
                Object ref = content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string content = 4;</code>
             *
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                content_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string content = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                content_ = getDefaultInstance().getContent();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>string to_type = 5;</code>
             *
             * @return The toType.
             */
            @Override
            public String getToType() {
                Object ref = toType_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    toType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string to_type = 5;</code>
             *
             * @param value The toType to set.
             * @return This builder for chaining.
             */
            public Builder setToType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                toType_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string to_type = 5;</code>
             *
             * @return The bytes for toType.
             */
            @Override
            public ByteString
            getToTypeBytes() {
                Object ref = toType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    toType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string to_type = 5;</code>
             *
             * @param value The bytes for toType to set.
             * @return This builder for chaining.
             */
            public Builder setToTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                toType_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string to_type = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearToType() {
                toType_ = getDefaultInstance().getToType();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <code>string package_name = 6;</code>
             *
             * @return The packageName.
             */
            @Override
            public String getPackageName() {
                Object ref = packageName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    packageName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string package_name = 6;</code>
             *
             * @param value The packageName to set.
             * @return This builder for chaining.
             */
            public Builder setPackageName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                packageName_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <code>string package_name = 6;</code>
             *
             * @return The bytes for packageName.
             */
            @Override
            public ByteString
            getPackageNameBytes() {
                Object ref = packageName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    packageName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string package_name = 6;</code>
             *
             * @param value The bytes for packageName to set.
             * @return This builder for chaining.
             */
            public Builder setPackageNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                packageName_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <code>string package_name = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPackageName() {
                packageName_ = getDefaultInstance().getPackageName();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             *
             * @return Whether the lightApp field is set.
             */
            @Override
            public boolean hasLightApp() {
                // In the builder, presence follows the bit rather than a null check, so calling
                // getLightAppBuilder alone makes hasLightApp true before any field of the record
                // is set.
                return ((bitField0_ & 0x00000040) != 0);
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             *
             * @return The lightApp.
             */
            @Override
            public InfoNewsLightApp getLightApp() {
                if (lightAppBuilder_ == null) {
                    // Without a nested builder, the plain value is returned, or the empty default
                    // when none is set.
                    return lightApp_ == null ? InfoNewsLightApp.getDefaultInstance() : lightApp_;
                } else {
                    // With a nested builder, the record is built on demand, so the result reflects
                    // edits made through that builder.
                    return lightAppBuilder_.getMessage();
                }
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            public Builder setLightApp(InfoNewsLightApp value) {
                if (lightAppBuilder_ == null) {
                    if (value == null) {
                        // Null is rejected only in plain-value mode. In field-builder mode the
                        // value goes to setMessage.
                        throw new NullPointerException();
                    }
                    lightApp_ = value;
                } else {
                    lightAppBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            public Builder setLightApp(
                    InfoNewsLightApp.Builder builderForValue) {
                if (lightAppBuilder_ == null) {
                    // The argument builder is built at once, so later edits to it do not reach
                    // this field.
                    lightApp_ = builderForValue.build();
                } else {
                    lightAppBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            public Builder mergeLightApp(InfoNewsLightApp value) {
                if (lightAppBuilder_ == null) {
                    // Merges only when a real, non-default record is already held; otherwise the
                    // incoming value is stored directly. Example: with nothing set, merging a
                    // record with name "n" stores it as is. With a record holding icon "i", the
                    // result has both icon "i" and name "n".
                    if (((bitField0_ & 0x00000040) != 0)
                            && lightApp_ != null
                            && lightApp_ != InfoNewsLightApp.getDefaultInstance()) {
                        // getLightAppBuilder switches to field-builder mode seeded with the
                        // current record, and mergeFrom then lays value's non-empty fields over
                        // it.
                        getLightAppBuilder().mergeFrom(value);
                    } else {
                        lightApp_ = value;
                    }
                } else {
                    lightAppBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            public Builder clearLightApp() {
                // Clears presence, drops the plain value and detaches any nested builder, so the
                // next read returns the empty default.
                bitField0_ = (bitField0_ & ~0x00000040);
                lightApp_ = null;
                if (lightAppBuilder_ != null) {
                    lightAppBuilder_.dispose();
                    lightAppBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            public InfoNewsLightApp.Builder getLightAppBuilder() {
                // Marks the field present before returning the builder, so the record is
                // serialized even if the caller never sets anything on it.
                bitField0_ |= 0x00000040;
                onChanged();
                return getLightAppFieldBuilder().getBuilder();
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            @Override
            public InfoNewsLightAppOrBuilder getLightAppOrBuilder() {
                if (lightAppBuilder_ != null) {
                    return lightAppBuilder_.getMessageOrBuilder();
                } else {
                    return lightApp_ == null ?
                            InfoNewsLightApp.getDefaultInstance() : lightApp_;
                }
            }

            /**
             * <code>.base.InfoNewsLightApp light_app = 7;</code>
             */
            private SingleFieldBuilderV3<
                    InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder>
            getLightAppFieldBuilder() {
                if (lightAppBuilder_ == null) {
                    // Seeds the field builder with the current value, or with the empty default
                    // when absent, and gives it this builder as parent so that nested edits
                    // propagate.
                    lightAppBuilder_ = new SingleFieldBuilderV3<InfoNewsLightApp, InfoNewsLightApp.Builder, InfoNewsLightAppOrBuilder>(getLightApp(), getParentForChildren(), isClean());
                    // The plain value is cleared so that the field builder is the only holder from
                    // here on.
                    lightApp_ = null;
                }
                return lightAppBuilder_;
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             *
             * @return Whether the wallpaper field is set.
             */
            @Override
            public boolean hasWallpaper() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             *
             * @return The wallpaper.
             */
            @Override
            public InfoNewsWallpaper
            getWallpaper() {
                if (wallpaperBuilder_ == null) {
                    // Without a nested builder, the plain wallpaper or the empty default is
                    // returned.
                    return wallpaper_ == null ? InfoNewsWallpaper.getDefaultInstance() : wallpaper_;
                } else {
                    return wallpaperBuilder_.getMessage();
                }
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            public Builder setWallpaper(InfoNewsWallpaper value) {
                if (wallpaperBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    wallpaper_ = value;
                } else {
                    wallpaperBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            public Builder setWallpaper(
                    InfoNewsWallpaper.Builder builderForValue) {
                if (wallpaperBuilder_ == null) {
                    wallpaper_ = builderForValue.build();
                } else {
                    wallpaperBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            public Builder mergeWallpaper(InfoNewsWallpaper value) {
                if (wallpaperBuilder_ == null) {
                    // Same merge rule as the light app: merge into an existing non-default
                    // wallpaper, otherwise store value directly.
                    if (((bitField0_ & 0x00000080) != 0)
                            && wallpaper_ != null
                            && wallpaper_ != InfoNewsWallpaper.getDefaultInstance()) {
                        getWallpaperBuilder().mergeFrom(value);
                    } else {
                        wallpaper_ = value;
                    }
                } else {
                    wallpaperBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            public Builder clearWallpaper() {
                // Clears presence and detaches any nested wallpaper builder, so a later build
                // carries no wallpaper.
                bitField0_ = (bitField0_ & ~0x00000080);
                wallpaper_ = null;
                if (wallpaperBuilder_ != null) {
                    wallpaperBuilder_.dispose();
                    wallpaperBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            public InfoNewsWallpaper.Builder getWallpaperBuilder() {
                // Setting the bit here means an untouched wallpaper builder still yields a
                // present, empty wallpaper after build.
                bitField0_ |= 0x00000080;
                onChanged();
                return getWallpaperFieldBuilder().getBuilder();
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            @Override
            public InfoNewsWallpaperOrBuilder getWallpaperOrBuilder() {
                if (wallpaperBuilder_ != null) {
                    return wallpaperBuilder_.getMessageOrBuilder();
                } else {
                    return wallpaper_ == null ?
                            InfoNewsWallpaper.getDefaultInstance() : wallpaper_;
                }
            }

            /**
             * <code>.base.InfoNewsWallpaper wallpaper = 8;</code>
             */
            private SingleFieldBuilderV3<
                    InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder>
            getWallpaperFieldBuilder() {
                if (wallpaperBuilder_ == null) {
                    // Same handover as getLightAppFieldBuilder, for field 8: the current value or
                    // the default seeds the builder, and the plain field is dropped.
                    wallpaperBuilder_ = new SingleFieldBuilderV3<InfoNewsWallpaper, InfoNewsWallpaper.Builder, InfoNewsWallpaperOrBuilder>(getWallpaper(), getParentForChildren(), isClean());
                    wallpaper_ = null;
                }
                return wallpaperBuilder_;
            }

            /**
             * <code>string audio = 9;</code>
             *
             * @return The audio.
             */
            @Override
            public String getAudio() {
                Object ref = audio_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    audio_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string audio = 9;</code>
             *
             * @param value The audio to set.
             * @return This builder for chaining.
             */
            public Builder setAudio(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                audio_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <code>string audio = 9;</code>
             *
             * @return The bytes for audio.
             */
            @Override
            public ByteString
            getAudioBytes() {
                Object ref = audio_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    audio_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string audio = 9;</code>
             *
             * @param value The bytes for audio to set.
             * @return This builder for chaining.
             */
            public Builder setAudioBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                audio_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <code>string audio = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAudio() {
                audio_ = getDefaultInstance().getAudio();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
                return this;
            }

            /**
             * <code>int32 seconds = 10;</code>
             *
             * @return The seconds.
             */
            @Override
            public int getSeconds() {
                return seconds_;
            }

            /**
             * <code>int32 seconds = 10;</code>
             *
             * @param value The seconds to set.
             * @return This builder for chaining.
             */
            public Builder setSeconds(int value) {

                // No range check: any int is accepted, including negatives, which serialize as
                // 10-byte varints.
                seconds_ = value;
                bitField0_ |= 0x00000200;
                onChanged();
                return this;
            }

            /**
             * <code>int32 seconds = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSeconds() {
                // Resets the value to 0 and drops the bit. A zero would be left off the wire in
                // either case.
                bitField0_ = (bitField0_ & ~0x00000200);
                seconds_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>int64 release_time = 11;</code>
             *
             * @return The releaseTime.
             */
            @Override
            public long getReleaseTime() {
                return releaseTime_;
            }

            /**
             * <code>int64 release_time = 11;</code>
             *
             * @param value The releaseTime to set.
             * @return This builder for chaining.
             */
            public Builder setReleaseTime(long value) {

                // Any long is stored unchanged. The code does not interpret it.
                releaseTime_ = value;
                bitField0_ |= 0x00000400;
                onChanged();
                return this;
            }

            /**
             * <code>int64 release_time = 11;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearReleaseTime() {
                bitField0_ = (bitField0_ & ~0x00000400);
                releaseTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>int32 type = 13;</code>
             *
             * @return The type.
             */
            @Override
            public int getType() {
                return type_;
            }

            /**
             * <code>int32 type = 13;</code>
             *
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(int value) {

                // Any int is accepted for type. No set of allowed values is enforced here.
                type_ = value;
                bitField0_ |= 0x00000800;
                onChanged();
                return this;
            }

            /**
             * <code>int32 type = 13;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000800);
                type_ = 0;
                onChanged();
                return this;
            }
        }

        private static final com.google.protobuf.Parser<InfoNews>
                PARSER = new com.google.protobuf.AbstractParser<>() {
            @Override
            public InfoNews parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Same partial-parse pattern as the list parser: a fresh builder per call, with
                // the partial result attached to any exception.
                Builder builder = null;
                try {
                    builder = newBuilder();
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Volatile because the getters replace the stored String or ByteString after the message
         * has been handed out. Apart from those swaps, fields change only in the builder's
         * buildPartial0.
         */
        private volatile Object id_ = "";
        private volatile Object title_ = "";
        private volatile Object cover_ = "";
        private volatile Object content_ = "";
        private volatile Object toType_ = "";
        private volatile Object packageName_ = "";
        /**
         * Null means the record is absent. The getters substitute the default instance.
         */
        private InfoNewsLightApp lightApp_;
        private InfoNewsWallpaper wallpaper_;
        private volatile Object audio_ = "";
        private int seconds_ = 0;
        private long releaseTime_ = 0L;
        private int type_ = 0;
    }

    /**
     * Protobuf type {@code base.InfoNewsLightApp}
     */
    public static final class InfoNewsLightApp extends
            GeneratedMessageV3 implements
            InfoNewsLightAppOrBuilder {
        /**
         * Field numbers 1 to 5, all strings. The parse loop reads them as tags 10, 18, 26, 34 and
         * 42.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int ICON_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 4;
        public static final int SHOW_MODE_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final InfoNewsLightApp DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new InfoNewsLightApp();
        }

        private byte memoizedIsInitialized = -1;

        @SuppressWarnings("this-escape")
        private InfoNewsLightApp() {
            // Every string starts empty, so a default record is fully defined and getters never
            // return null.
            id_ = "";
            name_ = "";
            icon_ = "";
            url_ = "";
            showMode_ = "";
        }

        // Use InfoNewsLightApp.newBuilder() to construct.
        private InfoNewsLightApp(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return InfoNewsOuterClass.infoNewsLightAppDescriptor;
        }

        public static InfoNewsLightApp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<InfoNewsLightApp> parser() {
            return PARSER;
        }

        public static InfoNewsLightApp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsLightApp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsLightApp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsLightApp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNewsLightApp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsLightApp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InfoNewsLightApp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsLightApp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNewsLightApp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNewsLightApp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // Copies this record into a fresh builder, unless it is the default instance, which
            // has nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new InfoNewsLightApp();
        }

        @Override
        public Parser<InfoNewsLightApp> getParserForType() {
            return PARSER;
        }

        @Override
        public InfoNewsLightApp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.infoNewsLightAppFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InfoNewsLightApp.class, Builder.class);
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public String getId() {
            // Decodes on first access and caches the String, as the news item does.
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            }
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string name = 2;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        /**
         * <code>string name = 2;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string icon = 3;</code>
         *
         * @return The icon.
         */
        @Override
        public String getIcon() {
            Object ref = icon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                icon_ = s;
                return s;
            }
        }

        /**
         * <code>string icon = 3;</code>
         *
         * @return The bytes for icon.
         */
        @Override
        public ByteString
        getIconBytes() {
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string url = 4;</code>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }

        /**
         * <code>string url = 4;</code>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string show_mode = 5;</code>
         *
         * @return The showMode.
         */
        @Override
        public String getShowMode() {
            Object ref = showMode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                showMode_ = s;
                return s;
            }
        }

        /**
         * <code>string show_mode = 5;</code>
         *
         * @return The bytes for showMode.
         */
        @Override
        public ByteString
        getShowModeBytes() {
            Object ref = showMode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                showMode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so validation never fails for this record.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The five strings are written in field order, each skipped when empty. An all-empty
            // record serializes to zero bytes plus any unknown fields.
            if (!GeneratedMessageV3.isStringEmpty(id_)) {
                GeneratedMessageV3.writeString(output, 1, id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(name_)) {
                GeneratedMessageV3.writeString(output, 2, name_);
            }
            if (!GeneratedMessageV3.isStringEmpty(icon_)) {
                GeneratedMessageV3.writeString(output, 3, icon_);
            }
            if (!GeneratedMessageV3.isStringEmpty(url_)) {
                GeneratedMessageV3.writeString(output, 4, url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(showMode_)) {
                GeneratedMessageV3.writeString(output, 5, showMode_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: name "app" and url "u" give (1 + 1 + 3) + (1 + 1 + 1) = 8 bytes, with the
            // other three fields empty.
            if (!GeneratedMessageV3.isStringEmpty(id_)) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(name_)) {
                size += GeneratedMessageV3.computeStringSize(2, name_);
            }
            if (!GeneratedMessageV3.isStringEmpty(icon_)) {
                size += GeneratedMessageV3.computeStringSize(3, icon_);
            }
            if (!GeneratedMessageV3.isStringEmpty(url_)) {
                size += GeneratedMessageV3.computeStringSize(4, url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(showMode_)) {
                size += GeneratedMessageV3.computeStringSize(5, showMode_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNewsLightApp)) {
                return super.equals(obj);
            }
            InfoNewsLightApp other = (InfoNewsLightApp) obj;

            // All five fields are compared as decoded strings in field order, and the comparison
            // stops at the first difference.
            if (!getId()
                    .equals(other.getId())) return false;
            if (!getName()
                    .equals(other.getName())) return false;
            if (!getIcon()
                    .equals(other.getIcon())) return false;
            if (!getUrl()
                    .equals(other.getUrl())) return false;
            if (!getShowMode()
                    .equals(other.getShowMode())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Every field is mixed in even when empty, so the hash depends on all five values.
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + ICON_FIELD_NUMBER;
            hash = (53 * hash) + getIcon().hashCode();
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash = (53 * hash) + getUrl().hashCode();
            hash = (37 * hash) + SHOW_MODE_FIELD_NUMBER;
            hash = (53 * hash) + getShowMode().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code base.InfoNewsLightApp}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                InfoNewsLightAppOrBuilder {
            /**
             * Bits 0x1 to 0x10 record id, name, icon, url and showMode as set, in that order.
             */
            private int bitField0_;
            private Object id_ = "";
            private Object name_ = "";
            private Object icon_ = "";
            private Object url_ = "";
            private Object showMode_ = "";

            // Construct using InfoNewsLightApp.newBuilder()
            private Builder() {
                super();
            }

            @SuppressWarnings("this-escape")
            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return InfoNewsOuterClass.infoNewsLightAppDescriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.infoNewsLightAppFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                InfoNewsLightApp.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                // Resets the mask and the strings. This record has no nested builders to dispose.
                bitField0_ = 0;
                id_ = "";
                name_ = "";
                icon_ = "";
                url_ = "";
                showMode_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return InfoNewsOuterClass.infoNewsLightAppDescriptor;
            }

            @Override
            public InfoNewsLightApp getDefaultInstanceForType() {
                return InfoNewsLightApp.getDefaultInstance();
            }

            @Override
            public InfoNewsLightApp build() {
                InfoNewsLightApp result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InfoNewsLightApp buildPartial() {
                InfoNewsLightApp result =
                        new InfoNewsLightApp(this);
                // With no bits set, the record keeps its empty defaults.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(
                    InfoNewsLightApp result) {
                // Copies each string whose bit is set, handing over the stored object as it is.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.id_ = id_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.name_ = name_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.icon_ = icon_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.url_ = url_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.showMode_ = showMode_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNewsLightApp) {
                    return mergeFrom((InfoNewsLightApp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(InfoNewsLightApp other) {
                if (other == InfoNewsLightApp.getDefaultInstance())
                    return this;
                // Non-empty strings overwrite, and empty ones leave this builder's values alone,
                // so merging cannot blank a field.
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    icon_ = other.icon_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getUrl().isEmpty()) {
                    url_ = other.url_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getShowMode().isEmpty()) {
                    showMode_ = other.showMode_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tags 10 to 42 go up in steps of 8, because each is the next field number
                        // with wire type 2. Any other tag is kept as an unknown field.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                id_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                name_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                icon_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                url_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                showMode_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry,
                                        tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(
                    String value) {
                // Null is rejected. An empty string is allowed and still sets the bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The bytes for id.
             */
            @Override
            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The bytes for id to set.
             * @return This builder for chaining.
             */
            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected with IllegalArgumentException before the value is
                // stored.
                checkByteStringIsUtf8(value);
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                // Resets to the default value and clears bit 0x1.
                id_ = getDefaultInstance().getId();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string name = 2;</code>
             *
             * @return The name.
             */
            @Override
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string name = 2;</code>
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string name = 2;</code>
             *
             * @return The bytes for name.
             */
            @Override
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string name = 2;</code>
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                name_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string name = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                name_ = getDefaultInstance().getName();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string icon = 3;</code>
             *
             * @return The icon.
             */
            @Override
            public String getIcon() {
                Object ref = icon_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    icon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string icon = 3;</code>
             *
             * @param value The icon to set.
             * @return This builder for chaining.
             */
            public Builder setIcon(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                icon_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string icon = 3;</code>
             *
             * @return The bytes for icon.
             */
            @Override
            public ByteString
            getIconBytes() {
                Object ref = icon_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    icon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string icon = 3;</code>
             *
             * @param value The bytes for icon to set.
             * @return This builder for chaining.
             */
            public Builder setIconBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                icon_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string icon = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIcon() {
                icon_ = getDefaultInstance().getIcon();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>string url = 4;</code>
             *
             * @return The url.
             */
            @Override
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string url = 4;</code>
             *
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                url_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 4;</code>
             *
             * @return The bytes for url.
             */
            @Override
            public ByteString
            getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string url = 4;</code>
             *
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                url_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                url_ = getDefaultInstance().getUrl();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>string show_mode = 5;</code>
             *
             * @return The showMode.
             */
            @Override
            public String getShowMode() {
                Object ref = showMode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    showMode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string show_mode = 5;</code>
             *
             * @param value The showMode to set.
             * @return This builder for chaining.
             */
            public Builder setShowMode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                showMode_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string show_mode = 5;</code>
             *
             * @return The bytes for showMode.
             */
            @Override
            public ByteString
            getShowModeBytes() {
                Object ref = showMode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    showMode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string show_mode = 5;</code>
             *
             * @param value The bytes for showMode to set.
             * @return This builder for chaining.
             */
            public Builder setShowModeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                showMode_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string show_mode = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearShowMode() {
                // Restores show mode to empty and clears bit 0x10.
                showMode_ = getDefaultInstance().getShowMode();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }
        }

        private static final com.google.protobuf.Parser<InfoNewsLightApp>
                PARSER = new com.google.protobuf.AbstractParser<>() {
            @Override
            public InfoNewsLightApp parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A fresh builder per call; partial data travels with any exception.
                Builder builder = null;
                try {
                    builder = newBuilder();
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Volatile so that the form a getter caches is seen by other threads.
         */
        private volatile Object id_ = "";
        private volatile Object name_ = "";
        private volatile Object icon_ = "";
        private volatile Object url_ = "";
        private volatile Object showMode_ = "";
    }

    /**
     * Protobuf type {@code base.InfoNewsWallpaper}
     */
    public static final class InfoNewsWallpaper extends
            GeneratedMessageV3 implements
            InfoNewsWallpaperOrBuilder {
        /**
         * Five string fields numbered 1 to 5, read from tags 10, 18, 26, 34 and 42.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 2;
        public static final int URL_THUMNAIL_FIELD_NUMBER = 3;
        public static final int URL_BLUR_FIELD_NUMBER = 4;
        public static final int AVG_COLOR_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final InfoNewsWallpaper DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new InfoNewsWallpaper();
        }

        private byte memoizedIsInitialized = -1;

        @SuppressWarnings("this-escape")
        private InfoNewsWallpaper() {
            id_ = "";
            url_ = "";
            urlThumnail_ = "";
            urlBlur_ = "";
            avgColor_ = "";
        }

        // Use InfoNewsWallpaper.newBuilder() to construct.
        private InfoNewsWallpaper(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return InfoNewsOuterClass.infoNewsWallpaperDescriptor;
        }

        public static InfoNewsWallpaper getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<InfoNewsWallpaper> parser() {
            return PARSER;
        }

        public static InfoNewsWallpaper parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsWallpaper parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsWallpaper parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InfoNewsWallpaper parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNewsWallpaper parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsWallpaper parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static InfoNewsWallpaper parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static InfoNewsWallpaper parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static InfoNewsWallpaper parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(InfoNewsWallpaper prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new InfoNewsWallpaper();
        }

        @Override
        public Parser<InfoNewsWallpaper> getParserForType() {
            return PARSER;
        }

        @Override
        public InfoNewsWallpaper getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return InfoNewsOuterClass.infoNewsWallpaperFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InfoNewsWallpaper.class, Builder.class);
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public String getId() {
            // Decodes and caches lazily, in the same way as the other string getters.
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                id_ = s;
                return s;
            }
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string url = 2;</code>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            }
        }

        /**
         * <code>string url = 2;</code>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string url_thumnail = 3;</code>
         *
         * @return The urlThumnail.
         */
        @Override
        public String getUrlThumnail() {
            Object ref = urlThumnail_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                urlThumnail_ = s;
                return s;
            }
        }

        /**
         * <code>string url_thumnail = 3;</code>
         *
         * @return The bytes for urlThumnail.
         */
        @Override
        public ByteString
        getUrlThumnailBytes() {
            Object ref = urlThumnail_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                urlThumnail_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string url_blur = 4;</code>
         *
         * @return The urlBlur.
         */
        @Override
        public String getUrlBlur() {
            Object ref = urlBlur_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                urlBlur_ = s;
                return s;
            }
        }

        /**
         * <code>string url_blur = 4;</code>
         *
         * @return The bytes for urlBlur.
         */
        @Override
        public ByteString
        getUrlBlurBytes() {
            Object ref = urlBlur_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                urlBlur_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string avg_color = 5;</code>
         *
         * @return The avgColor.
         */
        @Override
        public String getAvgColor() {
            Object ref = avgColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                avgColor_ = s;
                return s;
            }
        }

        /**
         * <code>string avg_color = 5;</code>
         *
         * @return The bytes for avgColor.
         */
        @Override
        public ByteString
        getAvgColorBytes() {
            Object ref = avgColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                avgColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            // Nothing is required, so the check returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each non-empty string is written with its field number in ascending order, followed
            // by unknown fields.
            if (!GeneratedMessageV3.isStringEmpty(id_)) {
                GeneratedMessageV3.writeString(output, 1, id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(url_)) {
                GeneratedMessageV3.writeString(output, 2, url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(urlThumnail_)) {
                GeneratedMessageV3.writeString(output, 3, urlThumnail_);
            }
            if (!GeneratedMessageV3.isStringEmpty(urlBlur_)) {
                GeneratedMessageV3.writeString(output, 4, urlBlur_);
            }
            if (!GeneratedMessageV3.isStringEmpty(avgColor_)) {
                GeneratedMessageV3.writeString(output, 5, avgColor_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Example: with only avgColor "abcd" set, the size is 1 tag byte + 1 length byte + 4
            // bytes = 6.
            if (!GeneratedMessageV3.isStringEmpty(id_)) {
                size += GeneratedMessageV3.computeStringSize(1, id_);
            }
            if (!GeneratedMessageV3.isStringEmpty(url_)) {
                size += GeneratedMessageV3.computeStringSize(2, url_);
            }
            if (!GeneratedMessageV3.isStringEmpty(urlThumnail_)) {
                size += GeneratedMessageV3.computeStringSize(3, urlThumnail_);
            }
            if (!GeneratedMessageV3.isStringEmpty(urlBlur_)) {
                size += GeneratedMessageV3.computeStringSize(4, urlBlur_);
            }
            if (!GeneratedMessageV3.isStringEmpty(avgColor_)) {
                size += GeneratedMessageV3.computeStringSize(5, avgColor_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof InfoNewsWallpaper)) {
                return super.equals(obj);
            }
            InfoNewsWallpaper other = (InfoNewsWallpaper) obj;

            // Decoded strings are compared, so the storage form does not affect equality.
            if (!getId()
                    .equals(other.getId())) return false;
            if (!getUrl()
                    .equals(other.getUrl())) return false;
            if (!getUrlThumnail()
                    .equals(other.getUrlThumnail())) return false;
            if (!getUrlBlur()
                    .equals(other.getUrlBlur())) return false;
            if (!getAvgColor()
                    .equals(other.getAvgColor())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // The hash starts at 41, mixes in the descriptor hash with factor 19, each field
            // number with 37 and each value with 53, and finally the unknown fields with 29.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + ID_FIELD_NUMBER;
            hash = (53 * hash) + getId().hashCode();
            hash = (37 * hash) + URL_FIELD_NUMBER;
            hash = (53 * hash) + getUrl().hashCode();
            hash = (37 * hash) + URL_THUMNAIL_FIELD_NUMBER;
            hash = (53 * hash) + getUrlThumnail().hashCode();
            hash = (37 * hash) + URL_BLUR_FIELD_NUMBER;
            hash = (53 * hash) + getUrlBlur().hashCode();
            hash = (37 * hash) + AVG_COLOR_FIELD_NUMBER;
            hash = (53 * hash) + getAvgColor().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Protobuf type {@code base.InfoNewsWallpaper}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                InfoNewsWallpaperOrBuilder {
            /**
             * Bits 0x1 through 0x10 record id, url, urlThumnail, urlBlur and avgColor as set.
             */
            private int bitField0_;
            private Object id_ = "";
            private Object url_ = "";
            private Object urlThumnail_ = "";
            private Object urlBlur_ = "";
            private Object avgColor_ = "";

            // Construct using InfoNewsWallpaper.newBuilder()
            private Builder() {
                super();
            }

            @SuppressWarnings("this-escape")
            private Builder(
                    BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return InfoNewsOuterClass.infoNewsWallpaperDescriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return InfoNewsOuterClass.infoNewsWallpaperFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                InfoNewsWallpaper.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                id_ = "";
                url_ = "";
                urlThumnail_ = "";
                urlBlur_ = "";
                avgColor_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return InfoNewsOuterClass.infoNewsWallpaperDescriptor;
            }

            @Override
            public InfoNewsWallpaper getDefaultInstanceForType() {
                return InfoNewsWallpaper.getDefaultInstance();
            }

            @Override
            public InfoNewsWallpaper build() {
                InfoNewsWallpaper result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public InfoNewsWallpaper buildPartial() {
                InfoNewsWallpaper result =
                        new InfoNewsWallpaper(this);
                // An untouched builder yields a record equal to the default instance, though a
                // different object.
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(
                    InfoNewsWallpaper result) {
                // Transfers only the strings whose bits are set.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.id_ = id_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.url_ = url_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.urlThumnail_ = urlThumnail_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.urlBlur_ = urlBlur_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.avgColor_ = avgColor_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof InfoNewsWallpaper) {
                    return mergeFrom((InfoNewsWallpaper) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(InfoNewsWallpaper other) {
                if (other == InfoNewsWallpaper.getDefaultInstance())
                    return this;
                // Each non-empty field of other overwrites the value here and sets its bit.
                if (!other.getId().isEmpty()) {
                    id_ = other.id_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getUrl().isEmpty()) {
                    url_ = other.url_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getUrlThumnail().isEmpty()) {
                    urlThumnail_ = other.urlThumnail_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getUrlBlur().isEmpty()) {
                    urlBlur_ = other.urlBlur_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getAvgColor().isEmpty()) {
                    avgColor_ = other.avgColor_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Same tag layout as the light app. Unrecognized tags are kept as unknown
                        // fields.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                id_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                url_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                urlThumnail_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                urlBlur_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                avgColor_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry,
                                        tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    // Notifies a parent of the fields read, even if parsing failed partway
                    // through.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The id.
             */
            @Override
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return The bytes for id.
             */
            @Override
            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string id = 1;</code>
             *
             * @param value The bytes for id to set.
             * @return This builder for chaining.
             */
            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // UTF-8 validity is checked before the bytes replace the current value.
                checkByteStringIsUtf8(value);
                id_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                id_ = getDefaultInstance().getId();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string url = 2;</code>
             *
             * @return The url.
             */
            @Override
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string url = 2;</code>
             *
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                url_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 2;</code>
             *
             * @return The bytes for url.
             */
            @Override
            public ByteString
            getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string url = 2;</code>
             *
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                url_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string url = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                url_ = getDefaultInstance().getUrl();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string url_thumnail = 3;</code>
             *
             * @return The urlThumnail.
             */
            @Override
            public String getUrlThumnail() {
                Object ref = urlThumnail_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    urlThumnail_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string url_thumnail = 3;</code>
             *
             * @param value The urlThumnail to set.
             * @return This builder for chaining.
             */
            public Builder setUrlThumnail(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                urlThumnail_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string url_thumnail = 3;</code>
             *
             * @return The bytes for urlThumnail.
             */
            @Override
            public ByteString
            getUrlThumnailBytes() {
                Object ref = urlThumnail_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    urlThumnail_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string url_thumnail = 3;</code>
             *
             * @param value The bytes for urlThumnail to set.
             * @return This builder for chaining.
             */
            public Builder setUrlThumnailBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                urlThumnail_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string url_thumnail = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrlThumnail() {
                urlThumnail_ = getDefaultInstance().getUrlThumnail();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>string url_blur = 4;</code>
             *
             * @return The urlBlur.
             */
            @Override
            public String getUrlBlur() {
                Object ref = urlBlur_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    urlBlur_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string url_blur = 4;</code>
             *
             * @param value The urlBlur to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBlur(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                urlBlur_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string url_blur = 4;</code>
             *
             * @return The bytes for urlBlur.
             */
            @Override
            public ByteString
            getUrlBlurBytes() {
                Object ref = urlBlur_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    urlBlur_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string url_blur = 4;</code>
             *
             * @param value The bytes for urlBlur to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBlurBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                urlBlur_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string url_blur = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUrlBlur() {
                urlBlur_ = getDefaultInstance().getUrlBlur();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>string avg_color = 5;</code>
             *
             * @return The avgColor.
             */
            @Override
            public String getAvgColor() {
                Object ref = avgColor_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    avgColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string avg_color = 5;</code>
             *
             * @param value The avgColor to set.
             * @return This builder for chaining.
             */
            public Builder setAvgColor(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Any non-null string is stored. The code applies no format check to the color
                // value.
                avgColor_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string avg_color = 5;</code>
             *
             * @return The bytes for avgColor.
             */
            @Override
            public ByteString
            getAvgColorBytes() {
                Object ref = avgColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    avgColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string avg_color = 5;</code>
             *
             * @param value The bytes for avgColor to set.
             * @return This builder for chaining.
             */
            public Builder setAvgColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                avgColor_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string avg_color = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAvgColor() {
                // Restores the empty default for avgColor and clears bit 0x10, the last of the
                // five bits.
                avgColor_ = getDefaultInstance().getAvgColor();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }
        }

        private static final com.google.protobuf.Parser<InfoNewsWallpaper>
                PARSER = new com.google.protobuf.AbstractParser<>() {
            @Override
            public InfoNewsWallpaper parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A fresh builder per call again; the partial record is attached to any exception.
                Builder builder = null;
                try {
                    builder = newBuilder();
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // Returns without the initialization check, which the runtime's parseFrom applies
                // afterwards.
                return builder.buildPartial();
            }
        };

        /**
         * Stored as a String or a ByteString, switching form as the getters convert. Volatile so
         * that the cached form is seen across threads.
         */
        private volatile Object id_ = "";
        private volatile Object url_ = "";
        private volatile Object urlThumnail_ = "";
        private volatile Object urlBlur_ = "";
        private volatile Object avgColor_ = "";
    }
}
