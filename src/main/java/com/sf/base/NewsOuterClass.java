package com.sf.base;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsOuterClass {

    public static final GeneratedMessageV3.FieldAccessorTable newsFieldAccessorTable;
    public static final GeneratedMessageV3.FieldAccessorTable newsListFieldAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor newsDescriptor;
    public static final Descriptors.Descriptor newsListDescriptor;

    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                new String[]{
                        "\n"
                                + "\u000fbase/news.proto\u0012\u0004base\"@\n"
                                + "\u0004News\u0012\r\n"
                                + "\u0005title\u0018\u0001 \u0001(\t\u0012\u000b\n"
                                + "\u0003url\u0018\u0002 \u0001(\t\u0012\r\n"
                                + "\u0005views\u0018\u0003 \u0001(\t\u0012\r\n"
                                + "\u0005label\u0018\u0004 \u0001(\t\"$\n"
                                + "\bNewsList\u0012\u0018\n"
                                + "\u0004news\u0018\u0001 \u0003(\u000b2\n"
                                + ".base.NewsB\u0016\n"
                                + "\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"
                },
                new Descriptors.FileDescriptor[0]);

        newsDescriptor = fileDescriptor.getMessageTypes().get(0);
        newsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                newsDescriptor,
                new String[]{"Title", "Url", "Views", "Label"});
        newsListDescriptor = fileDescriptor.getMessageTypes().get(1);
        newsListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                newsListDescriptor,
                new String[]{"News",});
    }

    /**
     * Protobuf type {@code base.News}
     */
    public static final class News extends
            GeneratedMessageV3 implements
            NewsOrBuilder {

        public static final int LABEL_FIELD_NUMBER = 4;
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 2;
        public static final int VIEWS_FIELD_NUMBER = 3;
        private static final News DEFAULT_INSTANCE = new News();
        private static final Parser<News> PARSER = new AbstractParser<News>() {
            public News
            parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                News.Builder builder = News.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };
        private static final long serialVersionUID = 0L;

        private volatile Object title_ = "";
        private volatile Object url_ = "";
        private volatile Object views_ = "";
        private volatile Object label_ = "";
        private byte memoizedIsInitialized = -1;

        private News(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private News() {
            this.title_ = "";
            this.url_ = "";
            this.views_ = "";
            this.label_ = "";
        }

        public static News getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NewsOuterClass.newsDescriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(News prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static News parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static News parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static News parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static News parseFrom(
                ByteString byteString,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static News parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static News parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static News parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static News parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static News parseFrom(ByteBuffer byteBuffer)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static News parseFrom(
                ByteBuffer byteBuffer,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static News parseFrom(byte[] byteArray)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray);
        }

        public static News parseFrom(
                byte[] byteArray,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray, extensionRegistry);
        }

        public static Parser<News> parser() {
            return PARSER;
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NewsOuterClass.newsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(News.class, News.Builder.class);
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof News)) {
                return super.equals(obj);
            } else {
                News other = (News) obj;
                if (!this.getTitle().equals(other.getTitle())) {
                    return false;
                } else if (!this.getUrl().equals(other.getUrl())) {
                    return false;
                } else if (!this.getViews().equals(other.getViews())) {
                    return false;
                } else if (!this.getLabel().equals(other.getLabel())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public News getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public String getLabel() {
            Object ref = this.label_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.label_ = s;
                return s;
            }
        }

        public ByteString getLabelBytes() {
            Object ref = this.label_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.label_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Parser<News> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!isStringEmpty(this.title_)) {
                    size += GeneratedMessageV3.computeStringSize(TITLE_FIELD_NUMBER, this.title_);
                }

                if (!isStringEmpty(this.url_)) {
                    size += GeneratedMessageV3.computeStringSize(URL_FIELD_NUMBER, this.url_);
                }

                if (!isStringEmpty(this.views_)) {
                    size += GeneratedMessageV3.computeStringSize(VIEWS_FIELD_NUMBER, this.views_);
                }

                if (!isStringEmpty(this.label_)) {
                    size += GeneratedMessageV3.computeStringSize(LABEL_FIELD_NUMBER, this.label_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;

                return size;
            }
        }

        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.title_ = s;
                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.url_ = s;
                return s;
            }
        }

        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getViews() {
            Object ref = this.views_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.views_ = s;
                return s;
            }
        }

        public ByteString getViewsBytes() {
            Object ref = this.views_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.views_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + TITLE_FIELD_NUMBER;
                hash = 53 * hash + this.getTitle().hashCode();
                hash = 37 * hash + URL_FIELD_NUMBER;
                hash = 53 * hash + this.getUrl().hashCode();
                hash = 37 * hash + VIEWS_FIELD_NUMBER;
                hash = 53 * hash + this.getViews().hashCode();
                hash = 37 * hash + LABEL_FIELD_NUMBER;
                hash = 53 * hash + this.getLabel().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        public Builder
        newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Object
        newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new News();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            } else {
                return (new Builder()).mergeFrom(this);
            }
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!isStringEmpty(this.title_)) {
                GeneratedMessageV3.writeString(output, TITLE_FIELD_NUMBER, this.title_);
            }

            if (!isStringEmpty(this.url_)) {
                GeneratedMessageV3.writeString(output, URL_FIELD_NUMBER, this.url_);
            }

            if (!isStringEmpty(this.views_)) {
                GeneratedMessageV3.writeString(output, VIEWS_FIELD_NUMBER, this.views_);
            }

            if (!isStringEmpty(this.label_)) {
                GeneratedMessageV3.writeString(output, LABEL_FIELD_NUMBER, this.label_);
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Protobuf type {@code base.News}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<News.Builder> implements
                NewsOrBuilder {

            private int bitField0_;
            private Object label_ = "";
            private Object title_ = "";
            private Object url_ = "";
            private Object views_ = "";
            public static final Descriptors.Descriptor getDescriptor() {
                return NewsOuterClass.newsDescriptor;
            }

            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NewsOuterClass.newsFieldAccessorTable
                        .ensureFieldAccessorsInitialized(News.class, News.Builder.class);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public News build() {
                News result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public News buildPartial() {
                News result = new News(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            public Builder
            clear() {
                super.clear();
                this.bitField0_ = 0;
                this.title_ = "";
                this.url_ = "";
                this.views_ = "";
                this.label_ = "";
                return this;
            }

            public Builder
            clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearLabel() {
                this.label_ = News.getDefaultInstance().getLabel();
                this.bitField0_ &= -9;
                this.onChanged();
                return this;
            }

            public Builder
            clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder clearTitle() {
                this.title_ = News.getDefaultInstance().getTitle();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.url_ = News.getDefaultInstance().getUrl();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public Builder clearViews() {
                this.views_ = News.getDefaultInstance().getViews();
                this.bitField0_ &= -5;
                this.onChanged();
                return this;
            }

            public Builder clone() {
                return super.clone();
            }

            public News getDefaultInstanceForType() {
                return News.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NewsOuterClass.newsDescriptor;
            }

            public String getLabel() {
                Object ref = this.label_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.label_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getLabelBytes() {
                Object ref = this.label_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.label_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getTitle() {
                Object ref = this.title_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTitleBytes() {
                Object ref = this.title_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.url_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public String getViews() {
                Object ref = this.views_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.views_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getViewsBytes() {
                Object ref = this.views_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.views_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                extensionRegistry.getClass();

                try {
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.title_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    this.url_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                    break;
                                case 26:
                                    this.views_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 4;
                                    break;
                                case 34:
                                    this.label_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 8;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input,
                                            extensionRegistry,
                                            tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    }


                } finally {
                    this.onChanged();
                }
                return this;
            }

            public Builder
            mergeFrom(Message other) {
                if (other instanceof News) {
                    return this.mergeFrom((News) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder
            mergeFrom(News other) {
                if (other == News.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getTitle().isEmpty()) {
                        this.title_ = other.title_;
                        this.bitField0_ |= 1;
                        this.onChanged();
                    }

                    if (!other.getUrl().isEmpty()) {
                        this.url_ = other.url_;
                        this.bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (!other.getViews().isEmpty()) {
                        this.views_ = other.views_;
                        this.bitField0_ |= 4;
                        this.onChanged();
                    }

                    if (!other.getLabel().isEmpty()) {
                        this.label_ = other.label_;
                        this.bitField0_ |= 8;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final Builder
            mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder
            setField(Descriptors.FieldDescriptor field,
                     Object value) {
                return super.setField(field, value);
            }

            public Builder setLabel(String value) {
                value.getClass();
                this.label_ = value;
                this.bitField0_ |= 8;
                this.onChanged();
                return this;
            }

            public Builder setLabelBytes(ByteString value) {
                value.getClass();
                checkByteStringIsUtf8(value);
                this.label_ = value;
                this.bitField0_ |= 8;
                this.onChanged();
                return this;
            }

            public Builder
            setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder setTitle(String value) {
                value.getClass();
                this.title_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                value.getClass();
                checkByteStringIsUtf8(value);
                this.title_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public final Builder
            setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public Builder setUrl(String value) {
                value.getClass();
                this.url_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                value.getClass();
                checkByteStringIsUtf8(value);
                this.url_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public Builder setViews(String value) {
                value.getClass();
                this.views_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            public Builder setViewsBytes(ByteString value) {
                value.getClass();
                checkByteStringIsUtf8(value);
                this.views_ = value;
                this.bitField0_ |= 4;
                this.onChanged();
                return this;
            }

            private Builder() {
                this.title_ = "";
                this.url_ = "";
                this.views_ = "";
                this.label_ = "";
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.title_ = "";
                this.url_ = "";
                this.views_ = "";
                this.label_ = "";
            }

            private void buildPartial0(
                    News result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.title_ = this.title_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.url_ = this.url_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.views_ = this.views_;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.label_ = this.label_;
                }

            }
        }
    }

    /**
     * Protobuf type {@code base.NewsList}
     */
    public static final class NewsList extends
            GeneratedMessageV3 implements
            NewsListOrBuilder {

        public static final int NEWS_FIELD_NUMBER = 1;
        private static final NewsList DEFAULT_INSTANCE = new NewsList();
        private static final Parser<NewsList> PARSER = new AbstractParser<NewsList>() {
            public NewsList
            parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = NewsList.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };
        private static final long serialVersionUID = 0L;

        private List<News> news_;
        private byte memoizedIsInitialized = -1;

        private NewsList(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NewsList() {
            this.news_ = Collections.emptyList();
        }

        public static NewsList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NewsOuterClass.newsListDescriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(NewsList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static NewsList parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static NewsList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NewsList parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static NewsList parseFrom(
                ByteString byteString,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static NewsList parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NewsList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NewsList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NewsList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static NewsList parseFrom(ByteBuffer byteBuffer)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static NewsList parseFrom(
                ByteBuffer byteBuffer,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static NewsList parseFrom(byte[] byteArray)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray);
        }

        public static NewsList parseFrom(
                byte[] byteArray,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray, extensionRegistry);
        }

        public static Parser<NewsList> parser() {
            return PARSER;
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return NewsOuterClass.newsListFieldAccessorTable
                    .ensureFieldAccessorsInitialized(NewsList.class, NewsList.Builder.class);
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof NewsList)) {
                return super.equals(obj);
            } else {
                NewsList other = (NewsList) obj;
                if (!this.getNewsList().equals(other.getNewsList())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public NewsList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public News getNews(int index) {
            return this.news_.get(index);
        }

        public int getNewsCount() {
            return this.news_.size();
        }

        public List<News> getNewsList() {
            return this.news_;
        }

        public NewsOrBuilder getNewsOrBuilder(int index) {
            return this.news_.get(index);
        }

        public List<? extends NewsOrBuilder> getNewsOrBuilderList() {
            return this.news_;
        }

        public Parser<NewsList> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.news_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.news_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                hash = 779 + getDescriptor().hashCode();
                if (this.getNewsCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getNewsList().hashCode();
                }

                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        public Builder
        newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public Object
        newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new NewsList();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            } else {
                return (new Builder()).mergeFrom(this);
            }
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < this.news_.size(); ++i) {
                output.writeMessage(1,
                        this.news_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Protobuf type {@code base.NewsList}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                NewsListOrBuilder {

            private int bitField0_;
            private List<News> news_ = Collections
                    .emptyList();
            private RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder_;
            public static final Descriptors.Descriptor getDescriptor() {
                return NewsOuterClass.newsListDescriptor;
            }

            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return NewsOuterClass.newsListFieldAccessorTable
                        .ensureFieldAccessorsInitialized(NewsList.class, NewsList.Builder.class);
            }

            private Builder() {
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public Builder addAllNews(Iterable<? extends News> values) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    this.ensureNewsIsMutable();

                    AbstractMessageLite.Builder.addAll(values, this.news_);

                    this.onChanged();
                } else {
                    newsBuilder.addAllMessages(values);
                }

                return this;
            }

            public Builder addNews(int index, News.Builder builderForValue) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    this.ensureNewsIsMutable();

                    this.news_.add(index, builderForValue.build());

                    this.onChanged();
                } else {
                    newsBuilder.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addNews(int index, News value) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    value.getClass();

                    this.ensureNewsIsMutable();

                    this.news_.add(index, value);

                    this.onChanged();
                } else {
                    newsBuilder.addMessage(index, value);
                }

                return this;
            }

            public Builder addNews(News.Builder builderForValue) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    this.ensureNewsIsMutable();

                    this.news_.add(builderForValue.build());

                    this.onChanged();
                } else {
                    newsBuilder.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addNews(News value) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    value.getClass();

                    this.ensureNewsIsMutable();

                    this.news_.add(value);

                    this.onChanged();
                } else {
                    newsBuilder.addMessage(value);
                }

                return this;
            }

            public News.Builder addNewsBuilder() {
                return this.getNewsFieldBuilder().addBuilder(News.getDefaultInstance());
            }

            public News.Builder addNewsBuilder(int index) {
                return this.getNewsFieldBuilder().addBuilder(index, News.getDefaultInstance());
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public NewsList build() {
                NewsList result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public NewsList buildPartial() {
                NewsList result = new NewsList(this);
                this.buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            public Builder
            clear() {
                super.clear();
                this.bitField0_ = 0;
                if (this.newsBuilder_ == null) {
                    this.news_ = Collections.emptyList();
                } else {
                    this.news_ = null;
                    this.newsBuilder_.clear();
                }

                this.bitField0_ &= -2;

                return this;
            }

            public Builder
            clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearNews() {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    this.news_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    newsBuilder.clear();
                }

                return this;
            }

            public Builder
            clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder clone() {
                return super.clone();
            }

            public NewsList getDefaultInstanceForType() {
                return NewsList.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return NewsOuterClass.newsListDescriptor;
            }

            public News getNews(int index) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                return newsBuilder == null ? this.news_.get(index) : newsBuilder.getMessage(index);
            }

            public News.Builder getNewsBuilder(int index) {
                return this.getNewsFieldBuilder().getBuilder(index);
            }

            public List<News.Builder> getNewsBuilderList() {
                return this.getNewsFieldBuilder().getBuilderList();
            }

            public int getNewsCount() {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                return newsBuilder == null ? this.news_.size() : newsBuilder.getCount();
            }

            public List<News> getNewsList() {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                return newsBuilder == null ? Collections.unmodifiableList(this.news_) : newsBuilder.getMessageList();
            }

            public NewsOrBuilder getNewsOrBuilder(int index) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                return newsBuilder == null ? this.news_.get(index) : newsBuilder.getMessageOrBuilder(index);
            }

            public List<? extends NewsOrBuilder> getNewsOrBuilderList() {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                return newsBuilder != null ? newsBuilder.getMessageOrBuilderList() : Collections.unmodifiableList(this.news_);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                extensionRegistry.getClass();

                try {
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    News news = input.readMessage(News.parser(),
                                            extensionRegistry);

                                    RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                                    if (newsBuilder == null) {
                                        this.ensureNewsIsMutable();

                                        this.news_.add(news);
                                    } else {
                                        newsBuilder.addMessage(news);
                                    }
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    }


                } finally {
                    this.onChanged();
                }
                return this;
            }

            public Builder
            mergeFrom(Message other) {
                if (other instanceof NewsList) {
                    return this.mergeFrom((NewsList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder
            mergeFrom(NewsList other) {
                if (other == NewsList.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.newsBuilder_ == null) {
                        if (!other.news_.isEmpty()) {
                            if (this.news_.isEmpty()) {
                                this.news_ = other.news_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureNewsIsMutable();
                                this.news_.addAll(other.news_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.news_.isEmpty()) {
                        if (this.newsBuilder_.isEmpty()) {
                            this.newsBuilder_.dispose();
                            this.newsBuilder_ = null;
                            this.news_ = other.news_;
                            this.bitField0_ &= -2;
                            this.newsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getNewsFieldBuilder() : null;
                        } else {
                            this.newsBuilder_.addAllMessages(other.news_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final Builder
            mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder removeNews(int index) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    this.ensureNewsIsMutable();

                    this.news_.remove(index);

                    this.onChanged();
                } else {
                    newsBuilder.remove(index);
                }

                return this;
            }

            public Builder
            setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder setNews(int index, News.Builder builderForValue) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    this.ensureNewsIsMutable();

                    this.news_.set(index, builderForValue.build());

                    this.onChanged();
                } else {
                    newsBuilder.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder setNews(int index, News value) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                if (newsBuilder == null) {
                    value.getClass();

                    this.ensureNewsIsMutable();

                    this.news_.set(index, value);

                    this.onChanged();
                } else {
                    newsBuilder.setMessage(index, value);
                }

                return this;
            }

            public Builder
            setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder
            setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            private void buildPartial0(
                    NewsList result) {
            }

            private void buildPartialRepeatedFields(
                    NewsList result) {
                RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> newsBuilder = this.newsBuilder_;
                List<News> news;
                if (newsBuilder == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.news_ = Collections.unmodifiableList(this.news_);

                        this.bitField0_ &= -2;
                    }

                    news = this.news_;
                } else {
                    news = newsBuilder.build();
                }

                result.news_ = news;
            }

            private void ensureNewsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.news_ = new ArrayList<>(this.news_);

                    this.bitField0_ |= 1;
                }

            }

            private RepeatedFieldBuilderV3<News, News.Builder, NewsOrBuilder> getNewsFieldBuilder() {
                if (this.newsBuilder_ == null) {
                    this.newsBuilder_ = new RepeatedFieldBuilderV3<>(this.news_,
                            (this.bitField0_ & 1) != 0, this.getParentForChildren(),
                            this.isClean());
                    this.news_ = null;
                }

                return this.newsBuilder_;
            }
        }
    }

    public interface NewsListOrBuilder extends
            MessageOrBuilder {

        News getNews(int index);

        int getNewsCount();

        List<News> getNewsList();

        NewsOrBuilder getNewsOrBuilder(int index);

        List<? extends NewsOrBuilder> getNewsOrBuilderList();
    }

    public interface NewsOrBuilder extends
            MessageOrBuilder {

        String getLabel();

        ByteString getLabelBytes();

        String getTitle();

        ByteString getTitleBytes();

        String getUrl();

        ByteString getUrlBytes();

        String getViews();

        ByteString getViewsBytes();
    }
}
