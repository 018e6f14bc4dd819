/*
 * Defines three protocol buffer message types for a product quotation: a result that carries text
 * codes, price doubles, integer counts and two repeated lists, and two small entry types that each
 * pair a price with a lot count. Each type is an immutable message with a static parser that turns
 * wire bytes into an instance, and a Builder that assembles or merges values before build(). Bytes
 * flow through PARSER into a private stream constructor, while writeTo and getSerializedSize turn
 * a message back into bytes. All three types read descriptors and reflection tables that the outer
 * class fills once in its static initializer.
 */
package com.evvozo.gold.vo.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with no instances. Its static fields hold the file descriptor and the per-type
 * descriptors and accessor tables, which the nested types reach through getDescriptor and
 * internalGetFieldAccessorTable. The first access to any of those statics runs the static block at
 * the end of this class, so the descriptors exist before any reflective call needs them.
 */
public final class ProductQuotation {

    /**
     * Private, so code outside this class cannot create a holder; only its static members and
     * nested types can be reached.
     */
    private ProductQuotation() {}

    /**
     * Adds nothing to the registry, since none of the three message types declares extensions;
     * code that registers every message file the same way can still call it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload; without it the call would resolve
        // to this same method and recurse until the stack overflows. ExtensionRegistry extends
        // ExtensionRegistryLite, so the cast cannot fail.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view implemented by both ProductQuotationResult and its Builder, so code that only
     * reads quotation fields can accept either one. Each string field has a String getter and a
     * ByteString getter that return the same text, and each scalar getter returns 0 when the field
     * was never set.
     */
    public interface ProductQuotationResultOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string Code = 1;</code>
         */
        String getCode();

        /**
         * <code>string Code = 1;</code>
         */
        ByteString
        getCodeBytes();

        /**
         * <code>string Msg = 2;</code>
         */
        String getMsg();

        /**
         * <code>string Msg = 2;</code>
         */
        ByteString
        getMsgBytes();

        /**
         * <code>string ProdCode = 3;</code>
         */
        String getProdCode();

        /**
         * <code>string ProdCode = 3;</code>
         */
        ByteString
        getProdCodeBytes();

        /**
         * <code>string ProdName = 4;</code>
         */
        String getProdName();

        /**
         * <code>string ProdName = 4;</code>
         */
        ByteString
        getProdNameBytes();

        /**
         * <code>double LastClose = 5;</code>
         */
        double getLastClose();

        /**
         * <code>double LastSettle = 6;</code>
         */
        double getLastSettle();

        /**
         * <code>double Open = 7;</code>
         */
        double getOpen();

        /**
         * <code>double High = 8;</code>
         */
        double getHigh();

        /**
         * Double field number 9. Like the other prices it has no presence flag, so an unset value
         * and an explicit 0.0 read back the same.
         */
        double getLow();

        /**
         * <code>double Last = 10;</code>
         */
        double getLast();

        /**
         * <code>double Close = 11;</code>
         */
        double getClose();

        /**
         * <code>double Settle = 12;</code>
         */
        double getSettle();

        /**
         * <code>int32 Status = 13;</code>
         */
        int getStatus();

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        List<bidList>
        getBidsList();

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        bidList getBids(int index);

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        int getBidsCount();

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        List<? extends BidListOrBuilder>
        getBidsOrBuilderList();

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        BidListOrBuilder getBidsOrBuilder(
                int index);

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        List<askList>
        getAsksList();

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        askList getAsks(int index);

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        int getAsksCount();

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        List<? extends AskListOrBuilder>
        getAsksOrBuilderList();

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        AskListOrBuilder getAsksOrBuilder(
                int index);

        /**
         * <code>int32 Volume = 16;</code>
         */
        int getVolume();

        /**
         * <code>double TurnOver = 17;</code>
         */
        double getTurnOver();
    }

    /**
     * Immutable quotation message. The stream constructor or Builder.buildPartial fills its fields
     * before it is handed out, and its two lists are unmodifiable from then on. Apart from the
     * string fields, which switch between String and ByteString form when read, nothing changes
     * after construction, which is what lets getSerializedSize and hashCode cache their results.
     */
    public static final class ProductQuotationResult extends
            GeneratedMessageV3 implements
            ProductQuotationResultOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use ProductQuotationResult.newBuilder() to construct.
        private ProductQuotationResult(GeneratedMessageV3.Builder<?> builder) {
            // Only Builder.buildPartial calls this and then copies every field in; until that copy
            // runs the string fields are null, because their declarations carry no initializer.
            super(builder);
        }

        /**
         * Sets every field to its default: empty strings, zero numbers and the shared empty lists.
         * DEFAULT_INSTANCE is created this way, and the stream constructor starts here so that
         * fields missing from the input keep these values.
         */
        private ProductQuotationResult() {
            code_ = "";
            msg_ = "";
            prodCode_ = "";
            prodName_ = "";
            lastClose_ = 0D;
            lastSettle_ = 0D;
            open_ = 0D;
            high_ = 0D;
            low_ = 0D;
            last_ = 0D;
            close_ = 0D;
            settle_ = 0D;
            status_ = 0;
            // Collections.emptyList is immutable and shared, so a message without bids or asks
            // allocates no list; parsing swaps in a fresh ArrayList only when the first element
            // arrives.
            bids_ = Collections.emptyList();
            asks_ = Collections.emptyList();
            volume_ = 0;
            turnOver_ = 0D;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Returns the empty set because the stream constructor skips tags it does not
            // recognise instead of recording them, so a parsed message holds nothing unknown and
            // writeTo emits only the known fields.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads one message from the stream. Each tag selects a field; a later value for a scalar
         * replaces an earlier one, and each element tag appends one entry to its list. Parsing
         * stops at tag 0, meaning the end of the input or of a length-limited nested message, or
         * at an end-group tag.
         */
        private ProductQuotationResult(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the default constructor first, so any field absent from the input keeps its
            // default value.
            this();
            // Local bit mask: 0x00002000 (bit 13) is set once bids_ has been replaced by a private
            // ArrayList, and 0x00004000 (bit 14) once asks_ has; the finally block freezes only
            // the lists whose bit is set.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input; any other tag is the field number
                    // shifted left by three and ORed with the wire type.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is used up, which is the normal end of a message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags land here, including a known field number sent
                            // with a different wire type; skipField consumes that payload and
                            // drops it. It returns false for an end-group tag, which also ends
                            // this message.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2, field 1 with the length-delimited wire type.
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException, which the catch below turns into an
                        // unfinished-message error.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            code_ = s;
                            break;
                        }
                        // 18 = (2 << 3) | 2, the length-delimited Msg field.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            msg_ = s;
                            break;
                        }
                        // 26 = (3 << 3) | 2, the length-delimited ProdCode field.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            prodCode_ = s;
                            break;
                        }
                        // 34 = (4 << 3) | 2, the length-delimited ProdName field.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            prodName_ = s;
                            break;
                        }
                        // 41 = (5 << 3) | 1, field 5 with the fixed 64-bit wire type, so
                        // readDouble consumes exactly 8 little-endian bytes.
                        case 41: {

                            lastClose_ = input.readDouble();
                            break;
                        }
                        // 49 = (6 << 3) | 1, LastSettle as 8 fixed bytes.
                        case 49: {

                            lastSettle_ = input.readDouble();
                            break;
                        }
                        // 57 = (7 << 3) | 1, Open as 8 fixed bytes.
                        case 57: {

                            open_ = input.readDouble();
                            break;
                        }
                        // 65 = (8 << 3) | 1, High as 8 fixed bytes.
                        case 65: {

                            high_ = input.readDouble();
                            break;
                        }
                        // 73 = (9 << 3) | 1, Low as 8 fixed bytes.
                        case 73: {

                            low_ = input.readDouble();
                            break;
                        }
                        // 81 = (10 << 3) | 1, Last as 8 fixed bytes.
                        case 81: {

                            last_ = input.readDouble();
                            break;
                        }
                        // 89 = (11 << 3) | 1, Close as 8 fixed bytes.
                        case 89: {

                            close_ = input.readDouble();
                            break;
                        }
                        // 97 = (12 << 3) | 1, Settle as 8 fixed bytes.
                        case 97: {

                            settle_ = input.readDouble();
                            break;
                        }
                        // 104 = (13 << 3) | 0, a varint. readInt32 keeps the low 32 bits, so a
                        // negative status that arrives as a 10-byte varint still reads back as the
                        // same int.
                        case 104: {

                            status_ = input.readInt32();
                            break;
                        }
                        // 114 = (14 << 3) | 2, one length-prefixed bidList per occurrence; a list
                        // of three bids arrives as three separate tag-114 entries.
                        case 114: {
                            // The first bid seen replaces the shared immutable empty list with a
                            // private ArrayList and sets the bit, so later bids reuse that list
                            // instead of allocating again.
                            if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                                bids_ = new ArrayList<bidList>();
                                mutable_bitField0_ |= 0x00002000;
                            }
                            // readMessage reads the length prefix, limits the stream to that many
                            // bytes and lets the bidList parser consume them, so one entry cannot
                            // read into the field after it.
                            bids_.add(
                                    input.readMessage(bidList.parser(), extensionRegistry));
                            break;
                        }
                        // 122 = (15 << 3) | 2, one length-prefixed askList per occurrence,
                        // collected the same way as bids.
                        case 122: {
                            if (!((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                                asks_ = new ArrayList<askList>();
                                mutable_bitField0_ |= 0x00004000;
                            }
                            asks_.add(
                                    input.readMessage(askList.parser(), extensionRegistry));
                            break;
                        }
                        // 128 = (16 << 3) | 0; because it is above 127, this tag takes two varint
                        // bytes on the wire.
                        case 128: {

                            volume_ = input.readInt32();
                            break;
                        }
                        // 137 = (17 << 3) | 1, TurnOver as 8 fixed bytes behind a two-byte tag.
                        case 137: {

                            turnOver_ = input.readDouble();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception, so Builder.mergeFrom can
                // still merge the fields that were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other stream errors are wrapped, so the constructor throws only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message reached through
                // the exception has unmodifiable lists.
                if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                    bids_ = Collections.unmodifiableList(bids_);
                }
                if (((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                    asks_ = Collections.unmodifiableList(asks_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reading this outer static triggers the outer class's static block on first use, so
            // the descriptor is built before it is returned.
            return ProductQuotation.resultDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the field names listed in the outer static
            // block to the getters and setters of this class and its Builder on first use, then
            // returns the same table on later calls; the generic reflective API works through it.
            return ProductQuotation.resultFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProductQuotationResult.class, Builder.class);
        }

        private int bitField0_;
        /**
         * Field numbers are public so that callers and hashCode can refer to them by name; each
         * must equal the number used in the parsing switch and in writeTo.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Parsing stores a String, getCode caches the
         * decoded String, and getCodeBytes caches the encoded bytes. volatile makes a cached value
         * written by one thread visible as a whole to others; two threads converting at once only
         * repeat the same conversion.
         */
        private volatile Object code_;

        /**
         * <code>string Code = 1;</code>
         */
        @Override
        public String getCode() {
            // Reading the field once into a local keeps the type test and the cast on the same
            // object, even if another thread swaps the representation in between.
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // Decodes once and stores the String, so the next call takes the first branch and
                // does no conversion.
                String s = bs.toStringUtf8();
                code_ = s;
                return s;
            }
        }

        /**
         * <code>string Code = 1;</code>
         */
        @Override
        public ByteString
        getCodeBytes() {
            // Encodes the String once and caches the bytes. writeTo and getSerializedSize call
            // this, so after the first serialization the field holds a ByteString.
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MSG_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString cache as code_, for field 2.
         */
        private volatile Object msg_;

        /**
         * <code>string Msg = 2;</code>
         */
        @Override
        public String getMsg() {
            // Decodes on the first read after the bytes form was cached, then keeps the String.
            Object ref = msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                msg_ = s;
                return s;
            }
        }

        /**
         * <code>string Msg = 2;</code>
         */
        @Override
        public ByteString
        getMsgBytes() {
            // Encodes and caches the bytes form that writeTo needs.
            Object ref = msg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRODCODE_FIELD_NUMBER = 3;
        /**
         * Same two-form cache, for field 3.
         */
        private volatile Object prodCode_;

        /**
         * <code>string ProdCode = 3;</code>
         */
        @Override
        public String getProdCode() {
            // Returns the cached String or decodes the bytes form once and keeps the result.
            Object ref = prodCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                prodCode_ = s;
                return s;
            }
        }

        /**
         * <code>string ProdCode = 3;</code>
         */
        @Override
        public ByteString
        getProdCodeBytes() {
            // Encodes once; later serializations reuse the cached bytes.
            Object ref = prodCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                prodCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PRODNAME_FIELD_NUMBER = 4;
        /**
         * Same two-form cache, for field 4.
         */
        private volatile Object prodName_;

        /**
         * <code>string ProdName = 4;</code>
         */
        @Override
        public String getProdName() {
            // Returns the cached String or decodes and stores it.
            Object ref = prodName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                prodName_ = s;
                return s;
            }
        }

        /**
         * <code>string ProdName = 4;</code>
         */
        @Override
        public ByteString
        getProdNameBytes() {
            // Encodes once and stores the bytes for later serializations.
            Object ref = prodName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                prodName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LASTCLOSE_FIELD_NUMBER = 5;
        /**
         * Holds 0.0 unless the input or a builder set a value; writeTo omits it while it is 0.0.
         */
        private double lastClose_;

        /**
         * <code>double LastClose = 5;</code>
         */
        @Override
        public double getLastClose() {
            return lastClose_;
        }

        public static final int LASTSETTLE_FIELD_NUMBER = 6;
        /**
         * Field 6, omitted on the wire while 0.0.
         */
        private double lastSettle_;

        /**
         * <code>double LastSettle = 6;</code>
         */
        @Override
        public double getLastSettle() {
            return lastSettle_;
        }

        public static final int OPEN_FIELD_NUMBER = 7;
        /**
         * Field 7, omitted on the wire while 0.0.
         */
        private double open_;

        /**
         * <code>double Open = 7;</code>
         */
        @Override
        public double getOpen() {
            return open_;
        }

        public static final int HIGH_FIELD_NUMBER = 8;
        /**
         * Field 8, omitted on the wire while 0.0.
         */
        private double high_;

        /**
         * <code>double High = 8;</code>
         */
        @Override
        public double getHigh() {
            return high_;
        }

        public static final int LOW_FIELD_NUMBER = 9;
        /**
         * Field 9, omitted on the wire while 0.0.
         */
        private double low_;

        @Override
        public double getLow() {
            return low_;
        }

        public static final int LAST_FIELD_NUMBER = 10;
        /**
         * Field 10, omitted on the wire while 0.0.
         */
        private double last_;

        /**
         * <code>double Last = 10;</code>
         */
        @Override
        public double getLast() {
            return last_;
        }

        public static final int CLOSE_FIELD_NUMBER = 11;
        /**
         * Field 11, omitted on the wire while 0.0.
         */
        private double close_;

        /**
         * <code>double Close = 11;</code>
         */
        @Override
        public double getClose() {
            return close_;
        }

        public static final int SETTLE_FIELD_NUMBER = 12;
        /**
         * Field 12, omitted on the wire while 0.0.
         */
        private double settle_;

        /**
         * <code>double Settle = 12;</code>
         */
        @Override
        public double getSettle() {
            return settle_;
        }

        public static final int STATUS_FIELD_NUMBER = 13;
        /**
         * int32 read and written as a varint; 0 is omitted on the wire, so a status of 0 and an
         * absent status cannot be told apart after parsing.
         */
        private int status_;

        /**
         * <code>int32 Status = 13;</code>
         */
        @Override
        public int getStatus() {
            return status_;
        }

        public static final int BIDS_FIELD_NUMBER = 14;
        /**
         * Either the shared empty list or an unmodifiable list set by parsing or by
         * Builder.buildPartial; the message does not mutate it.
         */
        private List<bidList> bids_;

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        @Override
        public List<bidList> getBidsList() {
            // Returns the internal list itself, not a copy; it is unmodifiable, so callers cannot
            // change the message through it.
            return bids_;
        }

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        @Override
        public List<? extends BidListOrBuilder>
        getBidsOrBuilderList() {
            // Same list under a wider element type, which is legal because bidList implements
            // BidListOrBuilder.
            return bids_;
        }

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        @Override
        public int getBidsCount() {
            return bids_.size();
        }

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        @Override
        public bidList getBids(int index) {
            // Index must lie in 0 to getBidsCount() - 1; anything else throws
            // IndexOutOfBoundsException from the list.
            return bids_.get(index);
        }

        /**
         * <code>repeated bidList Bids = 14;</code>
         */
        @Override
        public BidListOrBuilder getBidsOrBuilder(
                int index) {
            return bids_.get(index);
        }

        public static final int ASKS_FIELD_NUMBER = 15;
        /**
         * Same storage rules as bids_, for the ask entries.
         */
        private List<askList> asks_;

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        @Override
        public List<askList> getAsksList() {
            // Returns the internal unmodifiable list, not a copy.
            return asks_;
        }

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        @Override
        public List<? extends AskListOrBuilder>
        getAsksOrBuilderList() {
            return asks_;
        }

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        @Override
        public int getAsksCount() {
            return asks_.size();
        }

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        @Override
        public askList getAsks(int index) {
            // Index must be below getAsksCount(), or the list throws IndexOutOfBoundsException.
            return asks_.get(index);
        }

        /**
         * <code>repeated askList Asks = 15;</code>
         */
        @Override
        public AskListOrBuilder getAsksOrBuilder(
                int index) {
            return asks_.get(index);
        }

        public static final int VOLUME_FIELD_NUMBER = 16;
        /**
         * int32 field 16, omitted when 0 like status_.
         */
        private int volume_;

        /**
         * <code>int32 Volume = 16;</code>
         */
        @Override
        public int getVolume() {
            return volume_;
        }

        public static final int TURNOVER_FIELD_NUMBER = 17;
        /**
         * Double field 17, the last field in wire order.
         */
        private double turnOver_;

        /**
         * <code>double TurnOver = 17;</code>
         */
        @Override
        public double getTurnOver() {
            return turnOver_;
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The type has no required fields, so the first call stores 1 and returns true, and
            // later calls take the early return.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the set fields in field-number order, skipping any that holds its default, so a
         * message equal to DEFAULT_INSTANCE writes zero bytes. Its conditions must match
         * getSerializedSize exactly, since a containing message writes that size as the length
         * prefix before these bytes.
         */
        @Override
        public void
        writeTo(CodedOutputStream output)
                throws IOException {
            // getCodeBytes serves as the emptiness test and leaves code_ in ByteString form, so
            // writeString writes the cached bytes without encoding again.
            if (!getCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, code_);
            }
            if (!getMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, msg_);
            }
            if (!getProdCodeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, prodCode_);
            }
            if (!getProdNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, prodName_);
            }
            // -0.0 == 0D holds in Java, so negative zero is skipped too and reads back as 0.0; NaN
            // compares unequal to 0D and is written.
            if (lastClose_ != 0D) {
                output.writeDouble(5, lastClose_);
            }
            if (lastSettle_ != 0D) {
                output.writeDouble(6, lastSettle_);
            }
            if (open_ != 0D) {
                output.writeDouble(7, open_);
            }
            if (high_ != 0D) {
                output.writeDouble(8, high_);
            }
            if (low_ != 0D) {
                output.writeDouble(9, low_);
            }
            if (last_ != 0D) {
                output.writeDouble(10, last_);
            }
            if (close_ != 0D) {
                output.writeDouble(11, close_);
            }
            if (settle_ != 0D) {
                output.writeDouble(12, settle_);
            }
            // A status of 1 writes tag byte 104 and value byte 1.
            if (status_ != 0) {
                output.writeInt32(13, status_);
            }
            // One tag-14 entry per element, each with its own length prefix; an empty list writes
            // nothing.
            for (int i = 0; i < bids_.size(); i++) {
                output.writeMessage(14, bids_.get(i));
            }
            // Asks follow the bids as field 15, in list order.
            for (int i = 0; i < asks_.size(); i++) {
                output.writeMessage(15, asks_.get(i));
            }
            // Tag 128 takes two bytes, followed by the varint value.
            if (volume_ != 0) {
                output.writeInt32(16, volume_);
            }
            // Tag 137 takes two bytes, followed by 8 fixed bytes.
            if (turnOver_ != 0D) {
                output.writeDouble(17, turnOver_);
            }
        }

        /**
         * Same walk as writeTo but adding sizes. The result is cached in the inherited
         * memoizedSize, where -1 means not yet computed; the cache stays correct only because the
         * fields do not change after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getCodeBytes().isEmpty()) {
                // Example: Code "AU" costs 1 tag byte + 1 length byte + 2 text bytes = 4.
                size += GeneratedMessageV3.computeStringSize(1, code_);
            }
            if (!getMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, msg_);
            }
            if (!getProdCodeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, prodCode_);
            }
            if (!getProdNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, prodName_);
            }
            // Each double in fields 5 to 12 costs 1 tag byte + 8 value bytes = 9.
            if (lastClose_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(5, lastClose_);
            }
            if (lastSettle_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(6, lastSettle_);
            }
            if (open_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(7, open_);
            }
            if (high_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(8, high_);
            }
            if (low_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(9, low_);
            }
            if (last_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(10, last_);
            }
            if (close_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(11, close_);
            }
            if (settle_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(12, settle_);
            }
            // A status of 1 costs 2 bytes; -1 costs 11, since a negative int32 is sign-extended to
            // a 10-byte varint.
            if (status_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(13, status_);
            }
            // A bid with Bid 1.5 and Bidlot 2 has an 11-byte body (9 + 2), so it adds 1 tag + 1
            // length + 11 = 13 bytes; each element's size comes from its own cached
            // getSerializedSize.
            for (int i = 0; i < bids_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(14, bids_.get(i));
            }
            for (int i = 0; i < asks_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(15, asks_.get(i));
            }
            // Volume 300 costs 2 tag bytes + 2 varint bytes = 4.
            if (volume_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(16, volume_);
            }
            // 2 tag bytes + 8 value bytes = 10.
            if (turnOver_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(17, turnOver_);
            }
            // Stored so that writing this message inside another one does not repeat the walk.
            memoizedSize = size;
            return size;
        }

        /**
         * Two results are equal when every field matches; objects of other types go to the
         * inherited comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProductQuotationResult)) {
                return super.equals(obj);
            }
            ProductQuotationResult other = (ProductQuotationResult) obj;

            boolean result = true;
            // Compares through the String getters, so one side holding bytes and the other a
            // String still compare by text.
            result = result && getCode()
                    .equals(other.getCode());
            result = result && getMsg()
                    .equals(other.getMsg());
            result = result && getProdCode()
                    .equals(other.getProdCode());
            result = result && getProdName()
                    .equals(other.getProdName());
            // Compares bit patterns: NaN equals NaN here, while 0.0 and -0.0 are unequal.
            result = result && (
                    Double.doubleToLongBits(getLastClose())
                            == Double.doubleToLongBits(
                            other.getLastClose()));
            result = result && (
                    Double.doubleToLongBits(getLastSettle())
                            == Double.doubleToLongBits(
                            other.getLastSettle()));
            result = result && (
                    Double.doubleToLongBits(getOpen())
                            == Double.doubleToLongBits(
                            other.getOpen()));
            result = result && (
                    Double.doubleToLongBits(getHigh())
                            == Double.doubleToLongBits(
                            other.getHigh()));
            result = result && (
                    Double.doubleToLongBits(getLow())
                            == Double.doubleToLongBits(
                            other.getLow()));
            result = result && (
                    Double.doubleToLongBits(getLast())
                            == Double.doubleToLongBits(
                            other.getLast()));
            result = result && (
                    Double.doubleToLongBits(getClose())
                            == Double.doubleToLongBits(
                            other.getClose()));
            result = result && (
                    Double.doubleToLongBits(getSettle())
                            == Double.doubleToLongBits(
                            other.getSettle()));
            result = result && (getStatus()
                    == other.getStatus());
            // List equality requires the same length and equal elements in the same order, using
            // bidList.equals.
            result = result && getBidsList()
                    .equals(other.getBidsList());
            result = result && getAsksList()
                    .equals(other.getAsksList());
            result = result && (getVolume()
                    == other.getVolume());
            result = result && (
                    Double.doubleToLongBits(getTurnOver())
                            == Double.doubleToLongBits(
                            other.getTurnOver()));
            return result;
        }

        /**
         * Cached in the inherited memoizedHashCode, where 0 means not yet computed, so a hash that
         * comes out as exactly 0 is recomputed on each call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 41, mixes in the descriptor with 19, then for each field mixes its number
            // with 37 and its value with 53; int overflow simply wraps.
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + CODE_FIELD_NUMBER;
            hash = (53 * hash) + getCode().hashCode();
            hash = (37 * hash) + MSG_FIELD_NUMBER;
            hash = (53 * hash) + getMsg().hashCode();
            hash = (37 * hash) + PRODCODE_FIELD_NUMBER;
            hash = (53 * hash) + getProdCode().hashCode();
            hash = (37 * hash) + PRODNAME_FIELD_NUMBER;
            hash = (53 * hash) + getProdName().hashCode();
            hash = (37 * hash) + LASTCLOSE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLastClose()));
            hash = (37 * hash) + LASTSETTLE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLastSettle()));
            hash = (37 * hash) + OPEN_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getOpen()));
            hash = (37 * hash) + HIGH_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getHigh()));
            hash = (37 * hash) + LOW_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLow()));
            hash = (37 * hash) + LAST_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLast()));
            hash = (37 * hash) + CLOSE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getClose()));
            hash = (37 * hash) + SETTLE_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getSettle()));
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
            // Lists are mixed in only when non-empty, so two messages whose lists are both empty
            // hash the same, in line with equals.
            if (getBidsCount() > 0) {
                hash = (37 * hash) + BIDS_FIELD_NUMBER;
                hash = (53 * hash) + getBidsList().hashCode();
            }
            if (getAsksCount() > 0) {
                hash = (37 * hash) + ASKS_FIELD_NUMBER;
                hash = (53 * hash) + getAsksList().hashCode();
            }
            hash = (37 * hash) + VOLUME_FIELD_NUMBER;
            hash = (53 * hash) + getVolume();
            hash = (37 * hash) + TURNOVER_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getTurnOver()));
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ProductQuotationResult parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a complete message from the bytes; malformed input throws
            // InvalidProtocolBufferException, and the inherited parser also checks isInitialized,
            // which returns true for this type.
            return PARSER.parseFrom(data);
        }

        public static ProductQuotationResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProductQuotationResult parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProductQuotationResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProductQuotationResult parseFrom(InputStream input)
                throws IOException {
            // Reads to the end of the stream; parseWithIOException rethrows a wrapped stream
            // failure as its original IOException.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ProductQuotationResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProductQuotationResult parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length first and then exactly that many bytes, so several messages
            // written with writeDelimitedTo can be read one after another from one stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ProductQuotationResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ProductQuotationResult parseFrom(
                CodedInputStream input)
                throws IOException {
            // Starts at the stream's current position and reads until tag 0 at its end or limit.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ProductQuotationResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Same as the static newBuilder: an empty builder.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder takes the shortcut branch and returns a builder
            // with nothing to merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ProductQuotationResult prototype) {
            // Starts from defaults and merges the prototype; since merging copies every
            // non-default field, the builder then builds a message equal to the prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // Builder tied to a parent builder; its onChanged calls tell the parent that a nested
            // value changed.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder for ProductQuotationResult. Each list lives in one of two modes: a plain
         * list (bids_ with an ownership bit) or a RepeatedFieldBuilderV3 once a nested builder is
         * requested; after the switch the plain field is null and only the field builder is used.
         * build() snapshots the state into a new immutable message and the builder stays usable.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                ProductQuotationResultOrBuilder {
            /**
             * 0x00002000 is set while bids_ is a private ArrayList this builder may change,
             * 0x00004000 likewise for asks_; a clear bit means the list may be shared and must be
             * copied before any change.
             */
            private int bitField0_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProductQuotation.resultDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProductQuotation.resultFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ProductQuotationResult.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the inherited alwaysUseFieldBuilders flag is set, both lists switch to
                // field-builder mode at once; otherwise they stay plain until a nested builder is
                // requested.
                if (ProductQuotationResult.alwaysUseFieldBuilders) {
                    getBidsFieldBuilder();
                    getAsksFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // The inherited clear runs first, then each field goes back to its default; the
                // builder is returned for chaining.
                super.clear();
                code_ = "";

                msg_ = "";

                prodCode_ = "";

                prodName_ = "";

                lastClose_ = 0D;

                lastSettle_ = 0D;

                open_ = 0D;

                high_ = 0D;

                low_ = 0D;

                last_ = 0D;

                close_ = 0D;

                settle_ = 0D;

                status_ = 0;

                // In plain mode the list returns to the shared empty list and the ownership bit is
                // dropped; in field-builder mode the field builder is emptied and stays in use.
                if (bidsBuilder_ == null) {
                    bids_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                    bidsBuilder_.clear();
                }
                // Same reset for the asks, by the same two modes.
                if (asksBuilder_ == null) {
                    asks_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00004000);
                } else {
                    asksBuilder_.clear();
                }
                volume_ = 0;

                turnOver_ = 0D;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProductQuotation.resultDescriptor;
            }

            @Override
            public ProductQuotationResult getDefaultInstanceForType() {
                return ProductQuotationResult.getDefaultInstance();
            }

            @Override
            public ProductQuotationResult build() {
                // buildPartial does the copying; the check that follows cannot fail for this type,
                // as isInitialized returns true.
                ProductQuotationResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ProductQuotationResult buildPartial() {
                // The builder-based constructor leaves every field unset, so each one is copied in
                // below.
                ProductQuotationResult result = new ProductQuotationResult(this);
                int from_bitField0_ = bitField0_;
                // Copies the field object as it is, String or ByteString, without converting.
                result.code_ = code_;
                result.msg_ = msg_;
                result.prodCode_ = prodCode_;
                result.prodName_ = prodName_;
                result.lastClose_ = lastClose_;
                result.lastSettle_ = lastSettle_;
                result.open_ = open_;
                result.high_ = high_;
                result.low_ = low_;
                result.last_ = last_;
                result.close_ = close_;
                result.settle_ = settle_;
                result.status_ = status_;
                // Freezes the owned list and clears its bit before sharing it with the result, so
                // a later edit here copies into a fresh ArrayList instead of changing the built
                // message. Example: add one bid, build, add another; the first message still has 1
                // bid and the builder has 2.
                if (bidsBuilder_ == null) {
                    if (((bitField0_ & 0x00002000) == 0x00002000)) {
                        bids_ = Collections.unmodifiableList(bids_);
                        bitField0_ = (bitField0_ & ~0x00002000);
                    }
                    result.bids_ = bids_;
                } else {
                    // The field builder produces an immutable list of built elements.
                    result.bids_ = bidsBuilder_.build();
                }
                // Same hand-over for the asks.
                if (asksBuilder_ == null) {
                    if (((bitField0_ & 0x00004000) == 0x00004000)) {
                        asks_ = Collections.unmodifiableList(asks_);
                        bitField0_ = (bitField0_ & ~0x00004000);
                    }
                    result.asks_ = asks_;
                } else {
                    result.asks_ = asksBuilder_.build();
                }
                result.volume_ = volume_;
                result.turnOver_ = turnOver_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // These reflective overrides only narrow the return type to Builder so chained
                // calls keep this type; the inherited methods do the work through the descriptor.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A ProductQuotationResult takes the typed path below; any other Message goes to
                // the inherited merge, which works field by field through descriptors.
                if (other instanceof ProductQuotationResult) {
                    return mergeFrom((ProductQuotationResult) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-empty strings and non-zero numbers from other replace this builder's values, and
             * list elements are appended. Example: with LastClose 5.0 here, merging a message
             * whose LastClose is 0.0 keeps 5.0, while one with 6.0 sets 6.0.
             */
            public Builder mergeFrom(ProductQuotationResult other) {
                // Reference check against the default instance: it holds only defaults, so merging
                // it would change nothing.
                if (other == ProductQuotationResult.getDefaultInstance()) return this;
                if (!other.getCode().isEmpty()) {
                    // Copies the raw object in whichever form the other message cached it, so no
                    // encoding or decoding happens here.
                    code_ = other.code_;
                    onChanged();
                }
                if (!other.getMsg().isEmpty()) {
                    msg_ = other.msg_;
                    onChanged();
                }
                if (!other.getProdCode().isEmpty()) {
                    prodCode_ = other.prodCode_;
                    onChanged();
                }
                if (!other.getProdName().isEmpty()) {
                    prodName_ = other.prodName_;
                    onChanged();
                }
                // Goes through the setter, which also calls onChanged.
                if (other.getLastClose() != 0D) {
                    setLastClose(other.getLastClose());
                }
                if (other.getLastSettle() != 0D) {
                    setLastSettle(other.getLastSettle());
                }
                if (other.getOpen() != 0D) {
                    setOpen(other.getOpen());
                }
                if (other.getHigh() != 0D) {
                    setHigh(other.getHigh());
                }
                if (other.getLow() != 0D) {
                    setLow(other.getLow());
                }
                if (other.getLast() != 0D) {
                    setLast(other.getLast());
                }
                if (other.getClose() != 0D) {
                    setClose(other.getClose());
                }
                if (other.getSettle() != 0D) {
                    setSettle(other.getSettle());
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (bidsBuilder_ == null) {
                    // Plain-mode merge; nothing happens when the other list is empty.
                    if (!other.bids_.isEmpty()) {
                        if (bids_.isEmpty()) {
                            // With an empty list here, adopts the other message's unmodifiable
                            // list without copying and clears the bit, so the next edit copies it
                            // first.
                            bids_ = other.bids_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                        } else {
                            // Otherwise the list is made private, then appended to: 2 bids here
                            // plus 3 from other gives 5, in that order.
                            ensureBidsIsMutable();
                            bids_.addAll(other.bids_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.bids_.isEmpty()) {
                        // An empty field builder is dropped and the other list adopted directly,
                        // as in plain mode; a new field builder is created straight away only when
                        // alwaysUseFieldBuilders is set.
                        if (bidsBuilder_.isEmpty()) {
                            bidsBuilder_.dispose();
                            bidsBuilder_ = null;
                            bids_ = other.bids_;
                            bitField0_ = (bitField0_ & ~0x00002000);
                            bidsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getBidsFieldBuilder() : null;
                        } else {
                            // Appends the other elements after those already in the field builder.
                            bidsBuilder_.addAllMessages(other.bids_);
                        }
                    }
                }
                // Same two-mode merge for the asks.
                if (asksBuilder_ == null) {
                    if (!other.asks_.isEmpty()) {
                        if (asks_.isEmpty()) {
                            asks_ = other.asks_;
                            bitField0_ = (bitField0_ & ~0x00004000);
                        } else {
                            ensureAsksIsMutable();
                            asks_.addAll(other.asks_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.asks_.isEmpty()) {
                        if (asksBuilder_.isEmpty()) {
                            asksBuilder_.dispose();
                            asksBuilder_ = null;
                            asks_ = other.asks_;
                            bitField0_ = (bitField0_ & ~0x00004000);
                            asksBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getAsksFieldBuilder() : null;
                        } else {
                            asksBuilder_.addAllMessages(other.asks_);
                        }
                    }
                }
                if (other.getVolume() != 0) {
                    setVolume(other.getVolume());
                }
                if (other.getTurnOver() != 0D) {
                    setTurnOver(other.getTurnOver());
                }
                // Called even when no field changed, so a parent builder is notified after every
                // typed merge.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so any builder state can be built.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ProductQuotationResult parsedMessage = null;
                try {
                    // parsePartialFrom parses without the initialization check; the parsed message
                    // is merged in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is taken from the exception, so the
                    // finally block still merges whatever fields were read before the error.
                    parsedMessage = (ProductQuotationResult) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the error came
                    // from the stream, and this exception otherwise.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * String or ByteString, starting as the empty default; the getters below convert and
             * cache as the message's do.
             */
            private Object code_ = "";

            /**
             * <code>string Code = 1;</code>
             */
            public String getCode() {
                // Same caching as the message getter, with the branches in the other order.
                Object ref = code_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    code_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string Code = 1;</code>
             */
            public ByteString
            getCodeBytes() {
                // Encodes once and keeps the bytes for later calls.
                Object ref = code_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string Code = 1;</code>
             */
            public Builder setCode(
                    String value) {
                // Null is rejected with NullPointerException; the text is stored as a String and
                // encoded only when bytes are needed.
                if (value == null) {
                    throw new NullPointerException();
                }

                code_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string Code = 1;</code>
             */
            public Builder clearCode() {

                // Resets to the default instance's value, the empty string, so serialization then
                // omits field 1.
                code_ = getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            /**
             * <code>string Code = 1;</code>
             */
            public Builder setCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so invalid
                // bytes do not reach code_ through this setter.
                checkByteStringIsUtf8(value);

                code_ = value;
                onChanged();
                return this;
            }

            /**
             * Two-form storage for Msg, empty by default.
             */
            private Object msg_ = "";

            /**
             * <code>string Msg = 2;</code>
             */
            public String getMsg() {
                Object ref = msg_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    msg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string Msg = 2;</code>
             */
            public ByteString
            getMsgBytes() {
                Object ref = msg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    msg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string Msg = 2;</code>
             */
            public Builder setMsg(
                    String value) {
                // Null is rejected the same way as in setCode.
                if (value == null) {
                    throw new NullPointerException();
                }

                msg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string Msg = 2;</code>
             */
            public Builder clearMsg() {

                // Back to the empty string, so field 2 is omitted.
                msg_ = getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            /**
             * <code>string Msg = 2;</code>
             */
            public Builder setMsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setCodeBytes.
                checkByteStringIsUtf8(value);

                msg_ = value;
                onChanged();
                return this;
            }

            /**
             * Two-form storage for ProdCode, empty by default.
             */
            private Object prodCode_ = "";

            /**
             * <code>string ProdCode = 3;</code>
             */
            public String getProdCode() {
                Object ref = prodCode_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    prodCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ProdCode = 3;</code>
             */
            public ByteString
            getProdCodeBytes() {
                Object ref = prodCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    prodCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ProdCode = 3;</code>
             */
            public Builder setProdCode(
                    String value) {
                // Null is rejected; the String is stored unencoded.
                if (value == null) {
                    throw new NullPointerException();
                }

                prodCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ProdCode = 3;</code>
             */
            public Builder clearProdCode() {

                // Back to the empty string, so field 3 is omitted.
                prodCode_ = getDefaultInstance().getProdCode();
                onChanged();
                return this;
            }

            /**
             * <code>string ProdCode = 3;</code>
             */
            public Builder setProdCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as the other byte setters.
                checkByteStringIsUtf8(value);

                prodCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Two-form storage for ProdName, empty by default.
             */
            private Object prodName_ = "";

            /**
             * <code>string ProdName = 4;</code>
             */
            public String getProdName() {
                Object ref = prodName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    prodName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ProdName = 4;</code>
             */
            public ByteString
            getProdNameBytes() {
                Object ref = prodName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    prodName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ProdName = 4;</code>
             */
            public Builder setProdName(
                    String value) {
                // Null is rejected; the String is stored unencoded.
                if (value == null) {
                    throw new NullPointerException();
                }

                prodName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ProdName = 4;</code>
             */
            public Builder clearProdName() {

                prodName_ = getDefaultInstance().getProdName();
                onChanged();
                return this;
            }

            /**
             * <code>string ProdName = 4;</code>
             */
            public Builder setProdNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as the other byte setters.
                checkByteStringIsUtf8(value);

                prodName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 5, 0.0 until set; writeTo omits it while it is 0.0.
             */
            private double lastClose_;

            /**
             * <code>double LastClose = 5;</code>
             */
            public double getLastClose() {
                return lastClose_;
            }

            /**
             * <code>double LastClose = 5;</code>
             */
            public Builder setLastClose(double value) {

                // Any double is stored, NaN included; setting 0.0 has the same wire effect as
                // clearLastClose.
                lastClose_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double LastClose = 5;</code>
             */
            public Builder clearLastClose() {

                // Back to 0.0, so field 5 is not written.
                lastClose_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 6, 0.0 until set.
             */
            private double lastSettle_;

            /**
             * <code>double LastSettle = 6;</code>
             */
            public double getLastSettle() {
                return lastSettle_;
            }

            /**
             * <code>double LastSettle = 6;</code>
             */
            public Builder setLastSettle(double value) {

                // Stores any value and notifies a parent builder through onChanged.
                lastSettle_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double LastSettle = 6;</code>
             */
            public Builder clearLastSettle() {

                lastSettle_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 7, 0.0 until set.
             */
            private double open_;

            /**
             * <code>double Open = 7;</code>
             */
            public double getOpen() {
                return open_;
            }

            /**
             * <code>double Open = 7;</code>
             */
            public Builder setOpen(double value) {

                // Stores any value; 0.0 means the field is left off the wire.
                open_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double Open = 7;</code>
             */
            public Builder clearOpen() {

                open_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 8, 0.0 until set.
             */
            private double high_;

            /**
             * <code>double High = 8;</code>
             */
            public double getHigh() {
                return high_;
            }

            /**
             * <code>double High = 8;</code>
             */
            public Builder setHigh(double value) {

                // Stores any value; 0.0 means the field is left off the wire.
                high_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double High = 8;</code>
             */
            public Builder clearHigh() {

                high_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 9, 0.0 until set.
             */
            private double low_;

            /**
             * Returns the price held for field 9.
             */
            public double getLow() {
                return low_;
            }

            /**
             * Stores any value and notifies a parent builder through onChanged.
             */
            public Builder setLow(double value) {

                low_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0.0, so field 9 is omitted.
             */
            public Builder clearLow() {

                low_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 10, 0.0 until set.
             */
            private double last_;

            /**
             * <code>double Last = 10;</code>
             */
            public double getLast() {
                return last_;
            }

            /**
             * <code>double Last = 10;</code>
             */
            public Builder setLast(double value) {

                // Stores any value; 0.0 means the field is left off the wire.
                last_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double Last = 10;</code>
             */
            public Builder clearLast() {

                last_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 11, 0.0 until set.
             */
            private double close_;

            /**
             * <code>double Close = 11;</code>
             */
            public double getClose() {
                return close_;
            }

            /**
             * <code>double Close = 11;</code>
             */
            public Builder setClose(double value) {

                // Stores any value; 0.0 means the field is left off the wire.
                close_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double Close = 11;</code>
             */
            public Builder clearClose() {

                close_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 12, 0.0 until set.
             */
            private double settle_;

            /**
             * <code>double Settle = 12;</code>
             */
            public double getSettle() {
                return settle_;
            }

            /**
             * <code>double Settle = 12;</code>
             */
            public Builder setSettle(double value) {

                // Stores any value; 0.0 means the field is left off the wire.
                settle_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double Settle = 12;</code>
             */
            public Builder clearSettle() {

                settle_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Status as int32; negative values are stored as they are and take 10 bytes on the
             * wire.
             */
            private int status_;

            /**
             * <code>int32 Status = 13;</code>
             */
            public int getStatus() {
                return status_;
            }

            /**
             * <code>int32 Status = 13;</code>
             */
            public Builder setStatus(int value) {

                // Setting 0 has the same wire effect as clearStatus.
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 Status = 13;</code>
             */
            public Builder clearStatus() {

                status_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list with the ownership bit clear, so the first
             * edit has to copy.
             */
            private List<bidList> bids_ =
                    Collections.emptyList();

            private void ensureBidsIsMutable() {
                // Copy on first write: a list that is not owned (the shared empty list, or one
                // adopted from a message) is copied into a new ArrayList and the bit set; later
                // edits go straight to that copy.
                if (!((bitField0_ & 0x00002000) == 0x00002000)) {
                    bids_ = new ArrayList<bidList>(bids_);
                    bitField0_ |= 0x00002000;
                }
            }

            /**
             * Null until getBidsFieldBuilder runs; from then on it holds the elements and bids_ is
             * null.
             */
            private RepeatedFieldBuilderV3<
                    bidList, bidList.Builder, BidListOrBuilder> bidsBuilder_;

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public List<bidList> getBidsList() {
                if (bidsBuilder_ == null) {
                    // Wraps the owned list in an unmodifiable view so callers cannot change it
                    // without the setters and their onChanged call.
                    return Collections.unmodifiableList(bids_);
                } else {
                    return bidsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public int getBidsCount() {
                if (bidsBuilder_ == null) {
                    return bids_.size();
                } else {
                    // In field-builder mode the count comes from the field builder, since bids_ is
                    // null there.
                    return bidsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public bidList getBids(int index) {
                if (bidsBuilder_ == null) {
                    return bids_.get(index);
                } else {
                    return bidsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder setBids(
                    int index, bidList value) {
                if (bidsBuilder_ == null) {
                    // Null is rejected before the list is touched.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidsIsMutable();
                    // set throws IndexOutOfBoundsException when index is not below getBidsCount().
                    bids_.set(index, value);
                    onChanged();
                } else {
                    bidsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder setBids(
                    int index, bidList.Builder builderForValue) {
                if (bidsBuilder_ == null) {
                    ensureBidsIsMutable();
                    // The given builder is built now; later edits to it do not reach this list.
                    bids_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    bidsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder addBids(bidList value) {
                if (bidsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidsIsMutable();
                    // Appends at the end, copying the list first if it is not yet owned.
                    bids_.add(value);
                    onChanged();
                } else {
                    bidsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder addBids(
                    int index, bidList value) {
                if (bidsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBidsIsMutable();
                    // Inserts at index and shifts later elements right; index may equal the count
                    // to append.
                    bids_.add(index, value);
                    onChanged();
                } else {
                    bidsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder addBids(
                    bidList.Builder builderForValue) {
                if (bidsBuilder_ == null) {
                    ensureBidsIsMutable();
                    bids_.add(builderForValue.build());
                    onChanged();
                } else {
                    bidsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder addBids(
                    int index, bidList.Builder builderForValue) {
                if (bidsBuilder_ == null) {
                    ensureBidsIsMutable();
                    bids_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    bidsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder addAllBids(
                    Iterable<? extends bidList> values) {
                if (bidsBuilder_ == null) {
                    ensureBidsIsMutable();
                    // Appends the elements of values in iteration order to the owned list.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, bids_);
                    onChanged();
                } else {
                    bidsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder clearBids() {
                if (bidsBuilder_ == null) {
                    // Drops the list and the ownership bit instead of clearing in place, since the
                    // list may be shared with a built message.
                    bids_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                    onChanged();
                } else {
                    bidsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public Builder removeBids(int index) {
                if (bidsBuilder_ == null) {
                    ensureBidsIsMutable();
                    // Removes the element at index and shifts later ones left; the list is copied
                    // first if not yet owned.
                    bids_.remove(index);
                    onChanged();
                } else {
                    bidsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public bidList.Builder getBidsBuilder(
                    int index) {
                // Switches this list to field-builder mode for the rest of this builder's life and
                // returns the element's builder; edits through it show up here and in later
                // builds.
                return getBidsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public BidListOrBuilder getBidsOrBuilder(
                    int index) {
                if (bidsBuilder_ == null) {
                    return bids_.get(index);
                } else {
                    return bidsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public List<? extends BidListOrBuilder>
            getBidsOrBuilderList() {
                if (bidsBuilder_ != null) {
                    // In field-builder mode the view can mix built messages and live builders.
                    return bidsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(bids_);
                }
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public bidList.Builder addBidsBuilder() {
                // Appends a new default element and returns its builder, switching to
                // field-builder mode.
                return getBidsFieldBuilder().addBuilder(bidList.getDefaultInstance());
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public bidList.Builder addBidsBuilder(
                    int index) {
                // Same as addBidsBuilder, but inserts at index.
                return getBidsFieldBuilder().addBuilder(
                        index, bidList.getDefaultInstance());
            }

            /**
             * <code>repeated bidList Bids = 14;</code>
             */
            public List<bidList.Builder>
            getBidsBuilderList() {
                // Live builder for each element, in order, after switching to field-builder mode.
                return getBidsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    bidList, bidList.Builder, BidListOrBuilder>
            getBidsFieldBuilder() {
                // Hands the current list and whether it is owned to a new field builder, so it can
                // edit an owned list in place and copies a shared one first.
                if (bidsBuilder_ == null) {
                    bidsBuilder_ = new RepeatedFieldBuilderV3<
                            bidList, bidList.Builder, BidListOrBuilder>(
                            bids_,
                            ((bitField0_ & 0x00002000) == 0x00002000),
                            getParentForChildren(),
                            isClean());
                    // From here on every accessor must go through bidsBuilder_; each one checks
                    // bidsBuilder_ before touching bids_, since bids_ is null in this mode.
                    bids_ = null;
                }
                return bidsBuilder_;
            }

            /**
             * Starts as the shared immutable empty list with bit 0x00004000 clear.
             */
            private List<askList> asks_ =
                    Collections.emptyList();

            private void ensureAsksIsMutable() {
                // Copy on first write, as for the bids: an unowned list is copied into a new
                // ArrayList and the bit set.
                if (!((bitField0_ & 0x00004000) == 0x00004000)) {
                    asks_ = new ArrayList<askList>(asks_);
                    bitField0_ |= 0x00004000;
                }
            }

            /**
             * Null until getAsksFieldBuilder runs; from then on it holds the elements and asks_ is
             * null.
             */
            private RepeatedFieldBuilderV3<
                    askList, askList.Builder, AskListOrBuilder> asksBuilder_;

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public List<askList> getAsksList() {
                if (asksBuilder_ == null) {
                    // Unmodifiable view so callers cannot bypass the setters.
                    return Collections.unmodifiableList(asks_);
                } else {
                    return asksBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public int getAsksCount() {
                if (asksBuilder_ == null) {
                    return asks_.size();
                } else {
                    return asksBuilder_.getCount();
                }
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public askList getAsks(int index) {
                if (asksBuilder_ == null) {
                    return asks_.get(index);
                } else {
                    return asksBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder setAsks(
                    int index, askList value) {
                if (asksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAsksIsMutable();
                    // set throws IndexOutOfBoundsException when index is not below getAsksCount().
                    asks_.set(index, value);
                    onChanged();
                } else {
                    asksBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder setAsks(
                    int index, askList.Builder builderForValue) {
                if (asksBuilder_ == null) {
                    ensureAsksIsMutable();
                    // The given builder is built now; later edits to it do not reach this list.
                    asks_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    asksBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder addAsks(askList value) {
                if (asksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAsksIsMutable();
                    // Appends at the end, copying the list first if not yet owned.
                    asks_.add(value);
                    onChanged();
                } else {
                    asksBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder addAsks(
                    int index, askList value) {
                if (asksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAsksIsMutable();
                    // Inserts at index and shifts later elements right.
                    asks_.add(index, value);
                    onChanged();
                } else {
                    asksBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder addAsks(
                    askList.Builder builderForValue) {
                if (asksBuilder_ == null) {
                    ensureAsksIsMutable();
                    asks_.add(builderForValue.build());
                    onChanged();
                } else {
                    asksBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder addAsks(
                    int index, askList.Builder builderForValue) {
                if (asksBuilder_ == null) {
                    ensureAsksIsMutable();
                    asks_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    asksBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder addAllAsks(
                    Iterable<? extends askList> values) {
                if (asksBuilder_ == null) {
                    ensureAsksIsMutable();
                    // Appends the elements of values in iteration order.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, asks_);
                    onChanged();
                } else {
                    asksBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder clearAsks() {
                if (asksBuilder_ == null) {
                    // Drops the list and its bit rather than clearing in place, since a built
                    // message may share it.
                    asks_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00004000);
                    onChanged();
                } else {
                    asksBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public Builder removeAsks(int index) {
                if (asksBuilder_ == null) {
                    ensureAsksIsMutable();
                    // Removes the element at index and shifts later ones left.
                    asks_.remove(index);
                    onChanged();
                } else {
                    asksBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public askList.Builder getAsksBuilder(
                    int index) {
                // Switches the asks to field-builder mode and returns the element's live builder.
                return getAsksFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public AskListOrBuilder getAsksOrBuilder(
                    int index) {
                if (asksBuilder_ == null) {
                    return asks_.get(index);
                } else {
                    return asksBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public List<? extends AskListOrBuilder>
            getAsksOrBuilderList() {
                if (asksBuilder_ != null) {
                    return asksBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(asks_);
                }
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public askList.Builder addAsksBuilder() {
                // Appends a new default element and returns its builder.
                return getAsksFieldBuilder().addBuilder(askList.getDefaultInstance());
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public askList.Builder addAsksBuilder(
                    int index) {
                // Same, inserting at index.
                return getAsksFieldBuilder().addBuilder(
                        index, askList.getDefaultInstance());
            }

            /**
             * <code>repeated askList Asks = 15;</code>
             */
            public List<askList.Builder>
            getAsksBuilderList() {
                // Live builder for each element, in order.
                return getAsksFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    askList, askList.Builder, AskListOrBuilder>
            getAsksFieldBuilder() {
                if (asksBuilder_ == null) {
                    // Hands the list and its ownership flag to a new field builder, as for the
                    // bids.
                    asksBuilder_ = new RepeatedFieldBuilderV3<
                            askList, askList.Builder, AskListOrBuilder>(
                            asks_,
                            ((bitField0_ & 0x00004000) == 0x00004000),
                            getParentForChildren(),
                            isClean());
                    // asks_ stays null from here on; each accessor checks asksBuilder_ first.
                    asks_ = null;
                }
                return asksBuilder_;
            }

            /**
             * Builder copy of field 16, 0 until set.
             */
            private int volume_;

            /**
             * <code>int32 Volume = 16;</code>
             */
            public int getVolume() {
                return volume_;
            }

            /**
             * <code>int32 Volume = 16;</code>
             */
            public Builder setVolume(int value) {

                // Setting 0 has the same wire effect as clearVolume.
                volume_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 Volume = 16;</code>
             */
            public Builder clearVolume() {

                volume_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 17, 0.0 until set.
             */
            private double turnOver_;

            /**
             * <code>double TurnOver = 17;</code>
             */
            public double getTurnOver() {
                return turnOver_;
            }

            /**
             * <code>double TurnOver = 17;</code>
             */
            public Builder setTurnOver(double value) {

                // Stores any value; 0.0 means the field is left off the wire.
                turnOver_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double TurnOver = 17;</code>
             */
            public Builder clearTurnOver() {

                turnOver_ = 0D;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // The given set is ignored and this builder returned, in line with the message
                // reporting an empty unknown-field set.
                return this;
            }


            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Likewise ignores the set it is asked to merge.
                return this;
            }
        }

        /**
         * Shared instance with every field at its default; toBuilder and mergeFrom compare against
         * it by reference.
         */
        private static final ProductQuotationResult DEFAULT_INSTANCE;

        static {
            // Created during class initialization through the default constructor.
            DEFAULT_INSTANCE = new ProductQuotationResult();
        }

        public static ProductQuotationResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser whose only work is calling the stream constructor; the inherited parseFrom
         * methods wrap byte arrays and ByteStrings in a CodedInputStream and then check
         * isInitialized.
         */
        private static final Parser<ProductQuotationResult>
                PARSER = new com.google.protobuf.AbstractParser<ProductQuotationResult>() {
            @Override
            public ProductQuotationResult parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // A parse error leaves with the partial message attached by the constructor.
                return new ProductQuotationResult(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same parser, for code that takes a Parser.
         */
        public static Parser<ProductQuotationResult> parser() {
            return PARSER;
        }

        @Override
        public Parser<ProductQuotationResult> getParserForType() {
            return PARSER;
        }

        @Override
        public ProductQuotationResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by bidList and its Builder.
     */
    public interface BidListOrBuilder extends
            MessageOrBuilder {

        /**
         * Price of one bid, double field 1; 0.0 when not set.
         */
        double getBid();

        /**
         * <code>int32 Bidlot = 2;</code>
         */
        int getBidlot();
    }

    /**
     * One bid entry: a price and a lot count. Instances are immutable; ProductQuotationResult
     * parses them as nested length-delimited messages and keeps them in its Bids list.
     */
    public static final class bidList extends
            GeneratedMessageV3 implements
            BidListOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use bidList.newBuilder() to construct.
        private bidList(GeneratedMessageV3.Builder<?> builder) {
            // Both fields are copied in by Builder.buildPartial right after this call.
            super(builder);
        }

        /**
         * Defaults used by DEFAULT_INSTANCE and as the starting point of parsing.
         */
        private bidList() {
            bid_ = 0D;
            bidlot_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Unknown tags are skipped during parsing, so none are held.
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Same parse loop as the result type, with two scalar fields and no lists, so no bit mask
         * is needed. When nested, the stream is limited to the entry's length, so tag 0 marks the
         * end of the entry.
         */
        private bidList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 9 = (1 << 3) | 1: Bid as 8 fixed bytes.
                        case 9: {

                            bid_ = input.readDouble();
                            break;
                        }
                        // 16 = (2 << 3) | 0: Bidlot as a varint.
                        case 16: {

                            bidlot_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial entry so a builder can merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other stream errors so only InvalidProtocolBufferException leaves the
                // constructor.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reading the outer static triggers its static block on first use.
            return ProductQuotation.bidListDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the names Bid and Bidlot to this class's and the Builder's accessors on first
            // use.
            return ProductQuotation.bidListFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bidList.class, Builder.class);
        }

        /**
         * Field numbers used by hashCode; they must match tags 9 and 16 in the parse loop.
         */
        public static final int BID_FIELD_NUMBER = 1;
        private double bid_;

        @Override
        public double getBid() {
            return bid_;
        }

        public static final int BIDLOT_FIELD_NUMBER = 2;
        private int bidlot_;

        /**
         * <code>int32 Bidlot = 2;</code>
         */
        @Override
        public int getBidlot() {
            return bidlot_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields, so the first call caches true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Example: Bid 1.5 and Bidlot 2 write tag 9 plus 8 bytes, then tag 16 plus 1 byte, 11
         * bytes in all; an entry with both at default writes nothing.
         */
        @Override
        public void
        writeTo(CodedOutputStream output)
                throws IOException {
            if (bid_ != 0D) {
                output.writeDouble(1, bid_);
            }
            if (bidlot_ != 0) {
                output.writeInt32(2, bidlot_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached like the result's size; it must match writeTo, because the containing message
            // uses it as this entry's length prefix.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (bid_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(1, bid_);
            }
            if (bidlot_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, bidlot_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bidList)) {
                return super.equals(obj);
            }
            bidList other = (bidList) obj;

            boolean result = true;
            // Bit-pattern comparison: NaN equals NaN, and 0.0 differs from -0.0.
            result = result && (
                    Double.doubleToLongBits(getBid())
                            == Double.doubleToLongBits(
                            other.getBid()));
            result = result && (getBidlot()
                    == other.getBidlot());
            return result;
        }

        /**
         * Same mixing scheme as the result type; 0 in memoizedHashCode means not yet computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + BID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getBid()));
            hash = (37 * hash) + BIDLOT_FIELD_NUMBER;
            hash = (53 * hash) + getBidlot();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static bidList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a standalone entry; malformed input throws InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static bidList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bidList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bidList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bidList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bidList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bidList parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length, then exactly that many bytes.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bidList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bidList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bidList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns a fresh empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(bidList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder for one bid entry: two scalar fields and no lists, so it needs no ownership
         * bits.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                BidListOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProductQuotation.bidListDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProductQuotation.bidListFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bidList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The body is empty because this type has no message-typed fields that a field
                // builder would manage.
                if (bidList.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Inherited clear first, then both fields back to 0.
                super.clear();
                bid_ = 0D;

                bidlot_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProductQuotation.bidListDescriptor;
            }

            @Override
            public bidList getDefaultInstanceForType() {
                return bidList.getDefaultInstance();
            }

            @Override
            public bidList build() {
                // The check cannot fail, since isInitialized returns true for this type.
                bidList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bidList buildPartial() {
                // Copies both values into a new message; the builder keeps its values and can be
                // reused.
                bidList result = new bidList(this);
                result.bid_ = bid_;
                result.bidlot_ = bidlot_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Narrows the inherited reflective setters to return Builder for chaining.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A bidList takes the typed merge; other messages go to the inherited
                // field-by-field merge.
                if (other instanceof bidList) {
                    return mergeFrom((bidList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-zero values from other replace this builder's values; zeros leave them as they
             * are. Example: Bidlot 5 here merged with Bidlot 0 stays 5.
             */
            public Builder mergeFrom(bidList other) {
                if (other == bidList.getDefaultInstance()) return this;
                if (other.getBid() != 0D) {
                    setBid(other.getBid());
                }
                if (other.getBidlot() != 0) {
                    setBidlot(other.getBidlot());
                }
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
                bidList parsedMessage = null;
                try {
                    // Parses without the initialization check; the finally block merges the
                    // result.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial entry is still merged before the exception is
                    // rethrown.
                    parsedMessage = (bidList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1, 0.0 until set.
             */
            private double bid_;

            public double getBid() {
                return bid_;
            }

            /**
             * Any double is stored, NaN included; 0.0 is left off the wire.
             */
            public Builder setBid(double value) {

                bid_ = value;
                onChanged();
                return this;
            }

            /**
             * Back to 0.0, so field 1 is omitted.
             */
            public Builder clearBid() {

                bid_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, 0 until set.
             */
            private int bidlot_;

            /**
             * <code>int32 Bidlot = 2;</code>
             */
            public int getBidlot() {
                return bidlot_;
            }

            /**
             * <code>int32 Bidlot = 2;</code>
             */
            public Builder setBidlot(int value) {

                // Negative values are stored as they are and take 10 bytes on the wire.
                bidlot_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 Bidlot = 2;</code>
             */
            public Builder clearBidlot() {

                // Back to 0, so field 2 is omitted.
                bidlot_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignores the given set, as the message keeps no unknown fields.
                return this;
            }


            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignores the set it is asked to merge.
                return this;
            }
        }

        /**
         * Shared all-default entry, compared by reference in toBuilder and mergeFrom.
         */
        private static final bidList DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new bidList();
        }

        public static bidList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser used by the result type's readMessage for each tag-114 entry.
         */
        private static final Parser<bidList>
                PARSER = new com.google.protobuf.AbstractParser<bidList>() {
            @Override
            public bidList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bidList(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same parser.
         */
        public static Parser<bidList> parser() {
            return PARSER;
        }

        @Override
        public Parser<bidList> getParserForType() {
            return PARSER;
        }

        @Override
        public bidList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by askList and its Builder.
     */
    public interface AskListOrBuilder extends
            MessageOrBuilder {

        /**
         * Price of one ask, double field 1; 0.0 when not set.
         */
        double getAsk();

        /**
         * <code>int32 Asklot = 2;</code>
         */
        int getAsklot();
    }

    /**
     * One ask entry with the same shape as bidList: a price and a lot count, parsed as nested
     * length-delimited messages into the result's Asks list.
     */
    public static final class askList extends
            GeneratedMessageV3 implements
            AskListOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use askList.newBuilder() to construct.
        private askList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults used by DEFAULT_INSTANCE and as the starting point of parsing.
         */
        private askList() {
            ask_ = 0D;
            asklot_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Same two-field parse loop as bidList; unknown tags are skipped and not stored.
         */
        private askList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 9 = (1 << 3) | 1: Ask as 8 fixed bytes.
                        case 9: {

                            ask_ = input.readDouble();
                            break;
                        }
                        // 16 = (2 << 3) | 0: Asklot as a varint.
                        case 16: {

                            asklot_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial entry so a builder can merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reading the outer static triggers its static block on first use.
            return ProductQuotation.askListDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the names Ask and Asklot to the accessors on first use.
            return ProductQuotation.askListFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            askList.class, Builder.class);
        }

        /**
         * Field numbers used by hashCode; they must match tags 9 and 16 in the parse loop.
         */
        public static final int ASK_FIELD_NUMBER = 1;
        private double ask_;

        @Override
        public double getAsk() {
            return ask_;
        }

        public static final int ASKLOT_FIELD_NUMBER = 2;
        private int asklot_;

        /**
         * <code>int32 Asklot = 2;</code>
         */
        @Override
        public int getAsklot() {
            return asklot_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No required fields, so the first call caches true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Same layout as bidList: Ask 2.0 and Asklot 1 give 9 + 2 = 11 bytes; both at default give
         * none.
         */
        @Override
        public void
        writeTo(CodedOutputStream output)
                throws IOException {
            if (ask_ != 0D) {
                output.writeDouble(1, ask_);
            }
            if (asklot_ != 0) {
                output.writeInt32(2, asklot_);
            }
        }

        /**
         * Cached size; must match writeTo since the containing message uses it as the length
         * prefix.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (ask_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(1, ask_);
            }
            if (asklot_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, asklot_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof askList)) {
                return super.equals(obj);
            }
            askList other = (askList) obj;

            boolean result = true;
            // Bit-pattern comparison: NaN equals NaN, and 0.0 differs from -0.0.
            result = result && (
                    Double.doubleToLongBits(getAsk())
                            == Double.doubleToLongBits(
                            other.getAsk()));
            result = result && (getAsklot()
                    == other.getAsklot());
            return result;
        }

        /**
         * Same mixing scheme as bidList; 0 in memoizedHashCode means not yet computed.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + ASK_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getAsk()));
            hash = (37 * hash) + ASKLOT_FIELD_NUMBER;
            hash = (53 * hash) + getAsklot();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static askList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses a standalone entry; malformed input throws InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static askList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static askList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static askList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static askList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static askList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static askList parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length, then exactly that many bytes.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static askList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static askList parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static askList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder returns a fresh empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(askList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder for one ask entry, with two scalar fields and no lists.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                AskListOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProductQuotation.askListDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProductQuotation.askListFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                askList.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The body is empty because this type has no message-typed fields that a field
                // builder would manage.
                if (askList.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Inherited clear first, then both fields back to 0.
                super.clear();
                ask_ = 0D;

                asklot_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProductQuotation.askListDescriptor;
            }

            @Override
            public askList getDefaultInstanceForType() {
                return askList.getDefaultInstance();
            }

            @Override
            public askList build() {
                // The check cannot fail, since isInitialized returns true for this type.
                askList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public askList buildPartial() {
                // Copies both values into a new message; the builder stays reusable.
                askList result = new askList(this);
                result.ask_ = ask_;
                result.asklot_ = asklot_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Narrows the inherited reflective setters to return Builder for chaining.
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // An askList takes the typed merge; other messages go to the inherited
                // field-by-field merge.
                if (other instanceof askList) {
                    return mergeFrom((askList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Non-zero values from other replace this builder's values; zeros leave them as they
             * are.
             */
            public Builder mergeFrom(askList other) {
                if (other == askList.getDefaultInstance()) return this;
                if (other.getAsk() != 0D) {
                    setAsk(other.getAsk());
                }
                if (other.getAsklot() != 0) {
                    setAsklot(other.getAsklot());
                }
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
                askList parsedMessage = null;
                try {
                    // Parses without the initialization check; the finally block merges the
                    // result.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial entry is still merged before the exception is
                    // rethrown.
                    parsedMessage = (askList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1, 0.0 until set.
             */
            private double ask_;

            public double getAsk() {
                return ask_;
            }

            /**
             * Any double is stored, NaN included; 0.0 is left off the wire.
             */
            public Builder setAsk(double value) {

                ask_ = value;
                onChanged();
                return this;
            }

            /**
             * Back to 0.0, so field 1 is omitted.
             */
            public Builder clearAsk() {

                ask_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, 0 until set.
             */
            private int asklot_;

            /**
             * <code>int32 Asklot = 2;</code>
             */
            public int getAsklot() {
                return asklot_;
            }

            /**
             * <code>int32 Asklot = 2;</code>
             */
            public Builder setAsklot(int value) {

                // Negative values are stored as they are and take 10 bytes on the wire.
                asklot_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 Asklot = 2;</code>
             */
            public Builder clearAsklot() {

                // Back to 0, so field 2 is omitted.
                asklot_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignores the given set, as the message keeps no unknown fields.
                return this;
            }


            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Ignores the set it is asked to merge.
                return this;
            }
        }

        /**
         * Shared all-default entry, compared by reference in toBuilder and mergeFrom.
         */
        private static final askList DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new askList();
        }

        public static askList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser used by the result type's readMessage for each tag-122 entry.
         */
        private static final Parser<askList>
                PARSER = new com.google.protobuf.AbstractParser<askList>() {
            @Override
            public askList parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new askList(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same parser.
         */
        public static Parser<askList> parser() {
            return PARSER;
        }

        @Override
        public Parser<askList> getParserForType() {
            return PARSER;
        }

        @Override
        public askList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor of the result type, assigned once in the static block below.
     */
    private static final Descriptors.Descriptor
            resultDescriptor;
    /**
     * Reflection table for ProductQuotationResult; its accessors are bound lazily through
     * ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable resultFieldAccessorTable;
    /**
     * Descriptor of the bid entry type, assigned once in the static block.
     */
    private static final Descriptors.Descriptor
            bidListDescriptor;
    /**
     * Reflection table for bidList.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable bidListFieldAccessorTable;
    /**
     * Descriptor of the ask entry type, assigned once in the static block.
     */
    private static final Descriptors.Descriptor
            askListDescriptor;
    /**
     * Reflection table for askList.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable askListFieldAccessorTable;

    /**
     * Returns the file descriptor, which the static block sets before any message descriptor is
     * looked up.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned from inside the anonymous assigner below, and an inner
     * class cannot assign a final static field of the enclosing class.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor of the message file, written as escaped string pieces joined with
        // +; internalBuildGeneratedFileFrom turns them back into bytes and parses them. The field
        // names, numbers and types used by the classes above must agree with it.
        String[] descriptorData = {
                "\n\026ProductQuotation.proto\022\004gold\"\300\002\n\026Produ" +
                "ctQuotationResult\022\014\n\004Code\030\001 \001(\t\022\013\n\003Msg\030\002" +
                " \001(\t\022\020\n\010ProdCode\030\003 \001(\t\022\020\n\010ProdName\030\004 \001(\t" +
                "\022\021\n\tLastClose\030\005 \001(\001\022\022\n\nLastSettle\030\006 \001(\001\022" +
                "\014\n\004Open\030\007 \001(\001\022\014\n\004High\030\010 \001(\001\022\013\n\003Low\030\t \001(\001" +
                "\022\014\n\004Last\030\n \001(\001\022\r\n\005Close\030\013 \001(\001\022\016\n\006Settle\030" +
                "\014 \001(\001\022\016\n\006Status\030\r \001(\005\022\033\n\004Bids\030\016 \003(\0132\r.go" +
                "ld.bidList\022\033\n\004Asks\030\017 \003(\0132\r.gold.askList\022" +
                "\016\n\006Volume\030\020 \001(\005\022\020\n\010TurnOver\030\021 \001(\001\"&\n\007bid" +
                "List\022\013\n\003Bid\030\001 \001(\001\022\016\n\006Bidlot\030\002 \001(\005\"&\n\007ask" +
                "List\022\013\n\003Ask\030\001 \001(\001\022\016\n\006Asklot\030\002 \001(\005B,\n\030com" +
                ".evvozo.gold.vo.protoB\020ProductQuotationb" +
                "\006proto3"};
        // Callback that receives the built descriptor; storing it in descriptor is what makes
        // getDescriptor work.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // Returning null tells the descriptor builder there is no extension
                        // registry to reparse with.
                        return null;
                    }
                };
        // The empty array means the file is built against no other file descriptors.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
                }, assigner);
        // Message types are indexed in the order the descriptor declares them; indexes 0, 1 and 2
        // must pair with the result, bidList and askList classes that read these fields.
        resultDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names in field order; FieldAccessorTable derives accessor method names from them, such
        // as getCode and setCode, or getBidsList and getBidsCount for a repeated field, so
        // renaming one of those methods breaks reflective access.
        resultFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                resultDescriptor,
                new String[] {"Code", "Msg", "ProdCode", "ProdName", "LastClose", "LastSettle", "Open", "High", "Low", "Last", "Close", "Settle", "Status", "Bids", "Asks", "Volume", "TurnOver",});
        // Second message type, read through bidList.getDescriptor.
        bidListDescriptor =
                getDescriptor().getMessageTypes().get(1);
        // Bid, then Bidlot, matched to bidList.getBid and getBidlot.
        bidListFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                bidListDescriptor,
                new String[] {"Bid", "Bidlot",});
        // Third message type, read through askList.getDescriptor.
        askListDescriptor =
                getDescriptor().getMessageTypes().get(2);
        // Ask, then Asklot, matched to askList.getAsk and getAsklot.
        askListFieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                askListDescriptor,
                new String[] {"Ask", "Asklot",});
    }

}
