package com.sf.base;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Upgrade {
    // Descriptor of the AppUpgrade message, built from the serialized base/upgrade.proto file
    public static final Descriptors.Descriptor appUpgradeDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0012base/upgrade.proto\u0012\u0004base\"\u00a8\u0001\n\nAppUpgrade\u0012\u0014\n\fversion_code\u0018\u0001 \u0001(\u0003\u0012\u0014\n\fversion_name\u0018\u0002 \u0001(\t\u0012\u0014\n\fdownload_url\u0018\u0003 \u0001(\t\u0012\u0016\n\u000eupdate_content\u0018\u0004 \u0001(\t\u0012\u0014\n\fforce_update\u0018\u0005 \u0001(\b\u0012\u000b\n\u0003md5\u0018\u0006 \u0001(\t\u0012\f\n\u0004size\u0018\u0007 \u0001(\u0003\u0012\u000f\n\u0007channel\u0018\b \u0001(\tB\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"},
            new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] fieldNames = {"VersionCode", "VersionName", "DownloadUrl", "UpdateContent", "ForceUpdate", "Md5", "Size",
                "Channel"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(appUpgradeDescriptor, fieldNames);
    }

    public interface AppUpgradeOrBuilder extends MessageOrBuilder {
        long getVersionCode();

        String getVersionName();

        ByteString getVersionNameBytes();

        String getDownloadUrl();

        ByteString getDownloadUrlBytes();

        String getUpdateContent();

        ByteString getUpdateContentBytes();

        boolean getForceUpdate();

        String getMd5();

        ByteString getMd5Bytes();

        long getSize();

        String getChannel();

        ByteString getChannelBytes();
    }

    public static final class AppUpgrade extends GeneratedMessageV3 implements AppUpgradeOrBuilder {
        public static final int VERSION_CODE_FIELD_NUMBER = 1;
        public static final int VERSION_NAME_FIELD_NUMBER = 2;
        public static final int DOWNLOAD_URL_FIELD_NUMBER = 3;
        public static final int UPDATE_CONTENT_FIELD_NUMBER = 4;
        public static final int FORCE_UPDATE_FIELD_NUMBER = 5;
        public static final int MD5_FIELD_NUMBER = 6;
        public static final int SIZE_FIELD_NUMBER = 7;
        public static final int CHANNEL_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private static final AppUpgrade DEFAULT_INSTANCE = new AppUpgrade();
        private static final Parser<AppUpgrade> PARSER = (new AbstractParser<AppUpgrade>() {
            public AppUpgrade parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = AppUpgrade.newBuilder();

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
        });

        private long versionCode_;
        private volatile Object versionName_;
        private volatile Object downloadUrl_;
        private volatile Object updateContent_;
        private boolean forceUpdate_;
        private volatile Object md5_;
        private long size_;
        private volatile Object channel_;
        private byte memoizedIsInitialized;

        private AppUpgrade(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.versionCode_ = 0L;
            this.versionName_ = "";
            this.downloadUrl_ = "";
            this.updateContent_ = "";
            this.forceUpdate_ = false;
            this.md5_ = "";
            this.size_ = 0L;
            this.channel_ = "";
            this.memoizedIsInitialized = -1;
        }

        private AppUpgrade() {
            this.versionCode_ = 0L;
            this.versionName_ = "";
            this.downloadUrl_ = "";
            this.updateContent_ = "";
            this.forceUpdate_ = false;
            this.md5_ = "";
            this.size_ = 0L;
            this.channel_ = "";
            this.memoizedIsInitialized = -1;
            this.versionName_ = "";
            this.downloadUrl_ = "";
            this.updateContent_ = "";
            this.md5_ = "";
            this.channel_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Upgrade.appUpgradeDescriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return Upgrade.fieldAccessorTable.ensureFieldAccessorsInitialized(AppUpgrade.class, AppUpgrade.Builder.class);
        }

        public long getVersionCode() {
            return this.versionCode_;
        }

        public String getVersionName() {
            Object ref = this.versionName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.versionName_ = s;
                return s;
            }
        }

        public ByteString getVersionNameBytes() {
            Object ref = this.versionName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.versionName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getDownloadUrl() {
            Object ref = this.downloadUrl_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.downloadUrl_ = s;
                return s;
            }
        }

        public ByteString getDownloadUrlBytes() {
            Object ref = this.downloadUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.downloadUrl_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getUpdateContent() {
            Object ref = this.updateContent_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.updateContent_ = s;
                return s;
            }
        }

        public ByteString getUpdateContentBytes() {
            Object ref = this.updateContent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.updateContent_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean getForceUpdate() {
            return this.forceUpdate_;
        }

        public String getMd5() {
            Object ref = this.md5_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.md5_ = s;
                return s;
            }
        }

        public ByteString getMd5Bytes() {
            Object ref = this.md5_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.md5_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public long getSize() {
            return this.size_;
        }

        public String getChannel() {
            Object ref = this.channel_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.channel_ = s;
                return s;
            }
        }

        public ByteString getChannelBytes() {
            Object ref = this.channel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.channel_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.versionCode_ != 0L) {
                output.writeInt64(1, this.versionCode_);
            }

            if (!isStringEmpty(this.versionName_)) {
                writeString(output, 2, this.versionName_);
            }

            if (!isStringEmpty(this.downloadUrl_)) {
                writeString(output, 3, this.downloadUrl_);
            }

            if (!isStringEmpty(this.updateContent_)) {
                writeString(output, 4, this.updateContent_);
            }

            if (this.forceUpdate_) {
                output.writeBool(5, this.forceUpdate_);
            }

            if (!isStringEmpty(this.md5_)) {
                writeString(output, 6, this.md5_);
            }

            if (this.size_ != 0L) {
                output.writeInt64(7, this.size_);
            }

            if (!isStringEmpty(this.channel_)) {
                writeString(output, 8, this.channel_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.versionCode_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.versionCode_);
                }

                if (!isStringEmpty(this.versionName_)) {
                    size += computeStringSize(2, this.versionName_);
                }

                if (!isStringEmpty(this.downloadUrl_)) {
                    size += computeStringSize(3, this.downloadUrl_);
                }

                if (!isStringEmpty(this.updateContent_)) {
                    size += computeStringSize(4, this.updateContent_);
                }

                if (this.forceUpdate_) {
                    size += CodedOutputStream.computeBoolSize(5, this.forceUpdate_);
                }

                if (!isStringEmpty(this.md5_)) {
                    size += computeStringSize(6, this.md5_);
                }

                if (this.size_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(7, this.size_);
                }

                if (!isStringEmpty(this.channel_)) {
                    size += computeStringSize(8, this.channel_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AppUpgrade)) {
                return super.equals(obj);
            } else {
                AppUpgrade other = (AppUpgrade)obj;
                if (this.getVersionCode() != other.getVersionCode()) {
                    return false;
                } else if (!this.getVersionName().equals(other.getVersionName())) {
                    return false;
                } else if (!this.getDownloadUrl().equals(other.getDownloadUrl())) {
                    return false;
                } else if (!this.getUpdateContent().equals(other.getUpdateContent())) {
                    return false;
                } else if (this.getForceUpdate() != other.getForceUpdate()) {
                    return false;
                } else if (!this.getMd5().equals(other.getMd5())) {
                    return false;
                } else if (this.getSize() != other.getSize()) {
                    return false;
                } else if (!this.getChannel().equals(other.getChannel())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                byte seed = 41;
                int hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getVersionCode());
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getVersionName().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getDownloadUrl().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getUpdateContent().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.hashBoolean(this.getForceUpdate());
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getMd5().hashCode();
                hash = 37 * hash + 7;
                hash = 53 * hash + Internal.hashLong(this.getSize());
                hash = 37 * hash + 8;
                hash = 53 * hash + this.getChannel().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static AppUpgrade parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppUpgrade parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppUpgrade parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppUpgrade parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppUpgrade parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppUpgrade parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AppUpgrade parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AppUpgrade parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AppUpgrade parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AppUpgrade parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AppUpgrade parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AppUpgrade parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AppUpgrade prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static AppUpgrade getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AppUpgrade> parser() {
            return PARSER;
        }

        public Parser<AppUpgrade> getParserForType() {
            return PARSER;
        }

        public AppUpgrade getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Object newInstance(UnusedPrivateParameter unused) {
            return new AppUpgrade();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AppUpgradeOrBuilder {
            private int bitField0_;
            private long versionCode_;
            private Object versionName_;
            private Object downloadUrl_;
            private Object updateContent_;
            private boolean forceUpdate_;
            private Object md5_;
            private long size_;
            private Object channel_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Upgrade.appUpgradeDescriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return Upgrade.fieldAccessorTable.ensureFieldAccessorsInitialized(AppUpgrade.class, Builder.class);
            }

            private Builder() {
                this.versionName_ = "";
                this.downloadUrl_ = "";
                this.updateContent_ = "";
                this.md5_ = "";
                this.channel_ = "";
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.versionName_ = "";
                this.downloadUrl_ = "";
                this.updateContent_ = "";
                this.md5_ = "";
                this.channel_ = "";
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.versionCode_ = 0L;
                this.versionName_ = "";
                this.downloadUrl_ = "";
                this.updateContent_ = "";
                this.forceUpdate_ = false;
                this.md5_ = "";
                this.size_ = 0L;
                this.channel_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Upgrade.appUpgradeDescriptor;
            }

            public AppUpgrade getDefaultInstanceForType() {
                return AppUpgrade.getDefaultInstance();
            }

            public AppUpgrade build() {
                AppUpgrade result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AppUpgrade buildPartial() {
                AppUpgrade result = new AppUpgrade(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(AppUpgrade result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.versionCode_ = this.versionCode_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.versionName_ = this.versionName_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.downloadUrl_ = this.downloadUrl_;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.updateContent_ = this.updateContent_;
                }

                if ((from_bitField0_ & 16) != 0) {
                    result.forceUpdate_ = this.forceUpdate_;
                }

                if ((from_bitField0_ & 32) != 0) {
                    result.md5_ = this.md5_;
                }

                if ((from_bitField0_ & 64) != 0) {
                    result.size_ = this.size_;
                }

                if ((from_bitField0_ & 128) != 0) {
                    result.channel_ = this.channel_;
                }

            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AppUpgrade) {
                    return this.mergeFrom((AppUpgrade)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AppUpgrade other) {
                if (other == AppUpgrade.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getVersionCode() != 0L) {
                        this.setVersionCode(other.getVersionCode());
                    }

                    if (!other.getVersionName().isEmpty()) {
                        this.versionName_ = other.versionName_;
                        this.bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (!other.getDownloadUrl().isEmpty()) {
                        this.downloadUrl_ = other.downloadUrl_;
                        this.bitField0_ |= 4;
                        this.onChanged();
                    }

                    if (!other.getUpdateContent().isEmpty()) {
                        this.updateContent_ = other.updateContent_;
                        this.bitField0_ |= 8;
                        this.onChanged();
                    }

                    if (other.getForceUpdate()) {
                        this.setForceUpdate(other.getForceUpdate());
                    }

                    if (!other.getMd5().isEmpty()) {
                        this.md5_ = other.md5_;
                        this.bitField0_ |= 32;
                        this.onChanged();
                    }

                    if (other.getSize() != 0L) {
                        this.setSize(other.getSize());
                    }

                    if (!other.getChannel().isEmpty()) {
                        this.channel_ = other.channel_;
                        this.bitField0_ |= 128;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while(!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.versionCode_ = input.readInt64();
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    this.versionName_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                    break;
                                case 26:
                                    this.downloadUrl_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 4;
                                    break;
                                case 34:
                                    this.updateContent_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 8;
                                    break;
                                case 40:
                                    this.forceUpdate_ = input.readBool();
                                    this.bitField0_ |= 16;
                                    break;
                                case 50:
                                    this.md5_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 32;
                                    break;
                                case 56:
                                    this.size_ = input.readInt64();
                                    this.bitField0_ |= 64;
                                    break;
                                case 66:
                                    this.channel_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 128;
                                    break;
                                default:
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public long getVersionCode() {
                return this.versionCode_;
            }

            public Builder setVersionCode(long value) {
                this.versionCode_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public Builder clearVersionCode() {
                this.bitField0_ &= -2;
                this.versionCode_ = 0L;
                this.onChanged();
                return this;
            }

            public String getVersionName() {
                Object ref = this.versionName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.versionName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getVersionNameBytes() {
                Object ref = this.versionName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.versionName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setVersionName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.versionName_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearVersionName() {
                this.versionName_ = AppUpgrade.getDefaultInstance().getVersionName();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public Builder setVersionNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.versionName_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public String getDownloadUrl() {
                Object ref = this.downloadUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.downloadUrl_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getDownloadUrlBytes() {
                Object ref = this.downloadUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.downloadUrl_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setDownloadUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.downloadUrl_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDownloadUrl() {
                this.downloadUrl_ = AppUpgrade.getDefaultInstance().getDownloadUrl();
                this.bitField0_ &= -5;
                this.onChanged();
                return this;
            }

            public Builder setDownloadUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.downloadUrl_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }
            }

            public String getUpdateContent() {
                Object ref = this.updateContent_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.updateContent_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getUpdateContentBytes() {
                Object ref = this.updateContent_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.updateContent_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setUpdateContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.updateContent_ = value;
                    this.bitField0_ |= 8;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearUpdateContent() {
                this.updateContent_ = AppUpgrade.getDefaultInstance().getUpdateContent();
                this.bitField0_ &= -9;
                this.onChanged();
                return this;
            }

            public Builder setUpdateContentBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.updateContent_ = value;
                    this.bitField0_ |= 8;
                    this.onChanged();
                    return this;
                }
            }

            public boolean getForceUpdate() {
                return this.forceUpdate_;
            }

            public Builder setForceUpdate(boolean value) {
                this.forceUpdate_ = value;
                this.bitField0_ |= 16;
                this.onChanged();
                return this;
            }

            public Builder clearForceUpdate() {
                this.bitField0_ &= -17;
                this.forceUpdate_ = false;
                this.onChanged();
                return this;
            }

            public String getMd5() {
                Object ref = this.md5_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.md5_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMd5Bytes() {
                Object ref = this.md5_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.md5_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.md5_ = value;
                    this.bitField0_ |= 32;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMd5() {
                this.md5_ = AppUpgrade.getDefaultInstance().getMd5();
                this.bitField0_ &= -33;
                this.onChanged();
                return this;
            }

            public Builder setMd5Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.md5_ = value;
                    this.bitField0_ |= 32;
                    this.onChanged();
                    return this;
                }
            }

            public long getSize() {
                return this.size_;
            }

            public Builder setSize(long value) {
                this.size_ = value;
                this.bitField0_ |= 64;
                this.onChanged();
                return this;
            }

            public Builder clearSize() {
                this.bitField0_ &= -65;
                this.size_ = 0L;
                this.onChanged();
                return this;
            }

            public String getChannel() {
                Object ref = this.channel_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.channel_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getChannelBytes() {
                Object ref = this.channel_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.channel_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setChannel(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.channel_ = value;
                    this.bitField0_ |= 128;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearChannel() {
                this.channel_ = AppUpgrade.getDefaultInstance().getChannel();
                this.bitField0_ &= -129;
                this.onChanged();
                return this;
            }

            public Builder setChannelBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.channel_ = value;
                    this.bitField0_ |= 128;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
