/*
 * Converts DescriptorProtos.FileDescriptorProto messages to and from JSON objects for Gson by
 * reading and setting the message's fields directly. write emits each known field after a
 * fieldWriter.a call that carries that field's own int. Nested lists and messages go through
 * adapters obtained from a_2.a, and toJsonBody$2351 then writes into the still-open object. read
 * reverses this: fieldReader.a(in) yields an int for each entry, and a switch fills the matching
 * field or skips the value, while any other int goes to fromJsonField$2351. The int a field is
 * written with must equal the read case that assigns it (687 for bitField0_, for example), or that
 * field does not survive a round trip.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * The raw TypeAdapter base and the raw adapters used for the list fields need unchecked calls and
 * casts, so the warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public class OptimizedDescriptorProtos$FileDescriptorProtoTypeAdapter extends TypeAdapter
implements f
{
    /**
     * Set by the constructor. write and read use it for the nested adapters and pass it on to
     * the message's own JSON body methods.
     */
    private Gson gson;
    /**
     * Used only by write, where it is called with an int before each field value, and it is passed
     * on to toJsonBody$2351.
     */
    private d fieldWriter;
    /**
     * Used only by read, where it is called once per JSON entry to get the int that selects the
     * switch case.
     */
    private b fieldReader;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedDescriptorProtos$FileDescriptorProtoTypeAdapter(Gson gson,
                                                                    b fieldReader,
                                                                    d fieldWriter)
    {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * bitField0_ and memoizedIsInitialized are written on every call, while each reference field
     * is written only if the identity check lets it through. The order of the steps here fixes the
     * order of entries in the output.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        // Write a null value for a null object.
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            // The cast throws ClassCastException for any non-null value of another type.
            DescriptorProtos.FileDescriptorProto fileDescriptorProto =
                (DescriptorProtos.FileDescriptorProto)value;

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry writer.
            d fieldWriter = this.fieldWriter;

            out.beginObject();

            // 1) Write the bitField0_ value.
            fieldWriter.a(out, 687);
            out.value(Integer.valueOf(fileDescriptorProto.bitField0_));

            // 2) Write the name value.
            // Each reference field is written unless it refers to the message itself.
            if ((Object)fileDescriptorProto != fileDescriptorProto.name_)
            {
                fieldWriter.a(out, 2707);
                // JsonWriter.value(String) writes a null name_ as a JSON null, and read turns that
                // null back into a null field.
                out.value(fileDescriptorProto.name_);
            }

            // 3) Write the package value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.package_)
            {
                fieldWriter.a(out, 3788);
                out.value(fileDescriptorProto.package_);
            }

            // 4) Write the dependency value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.dependency_)
            {
                fieldWriter.a(out, 3963);

                // A new token object is built on every write. read passes the same kind of token
                // to gson.getAdapter, so both directions resolve the adapter from it.
                DescriptorProtos$FileDescriptorProtodependency_TypeToken dependencyToken =
                    new DescriptorProtos$FileDescriptorProtodependency_TypeToken();
                // The adapter comes from a_2.a, given the Gson instance, the token and the current
                // list value. Because the result is raw, the write call below is unchecked.
                TypeAdapter dependency_Adapter =
                    a_2.a(gson, dependencyToken, fileDescriptorProto.dependency_);

                dependency_Adapter.write(out, fileDescriptorProto.dependency_);
            }

            // 5) Write the publicDependency value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.publicDependency_)
            {
                fieldWriter.a(out, 2790);

                // publicDependency_ and weakDependency_ are looked up by the Internal.IntList
                // class instead of a token, which matches the
                // gson.getAdapter(Internal.IntList.class) calls in read.
                Class<Internal.IntList> publicDependencyClass =
                    Internal.IntList.class;
                TypeAdapter<Internal.IntList> publicDependency_Adapter =
                    a_2.a(gson, publicDependencyClass, fileDescriptorProto.publicDependency_);

                publicDependency_Adapter.write(out, fileDescriptorProto.publicDependency_);
            }

            // 6) Write the weakDependency value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.weakDependency_)
            {
                fieldWriter.a(out, 1336);

                Class<Internal.IntList> weakDependencyClass =
                    Internal.IntList.class;
                TypeAdapter<Internal.IntList> weakDependency_Adapter =
                    a_2.a(gson, weakDependencyClass, fileDescriptorProto.weakDependency_);

                weakDependency_Adapter.write(out, fileDescriptorProto.weakDependency_);
            }

            // 7) Write the messageType value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.messageType_)
            {
                fieldWriter.a(out, 910);

                DescriptorProtos$FileDescriptorProtomessageType_TypeToken messageTypeToken = new DescriptorProtos$FileDescriptorProtomessageType_TypeToken();
                TypeAdapter messageType_Adapter =
                    a_2.a(gson, messageTypeToken, fileDescriptorProto.messageType_);

                messageType_Adapter.write(out, fileDescriptorProto.messageType_);
            }

            // 8) Write the enumType value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.enumType_)
            {
                fieldWriter.a(out, 925);

                DescriptorProtos$FileDescriptorProtoenumType_TypeToken enumTypeToken = new DescriptorProtos$FileDescriptorProtoenumType_TypeToken();
                TypeAdapter enumType_Adapter =
                    a_2.a(gson, enumTypeToken, fileDescriptorProto.enumType_);

                enumType_Adapter.write(out, fileDescriptorProto.enumType_);
            }

            // 9) Write the service value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.service_)
            {
                fieldWriter.a(out, 386);

                DescriptorProtos$FileDescriptorProtoservice_TypeToken serviceToken = new DescriptorProtos$FileDescriptorProtoservice_TypeToken();
                TypeAdapter service_Adapter =
                    a_2.a(gson, serviceToken, fileDescriptorProto.service_);

                service_Adapter.write(out, fileDescriptorProto.service_);
            }

            // 10) Write the extension value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.extension_)
            {
                fieldWriter.a(out, 3801);

                DescriptorProtos$FileDescriptorProtoextension_TypeToken extensionToken = new DescriptorProtos$FileDescriptorProtoextension_TypeToken();
                TypeAdapter extension_Adapter =
                    a_2.a(gson, extensionToken, fileDescriptorProto.extension_);

                extension_Adapter.write(out, fileDescriptorProto.extension_);
            }

            // 11) Write the options value.
            if (!((Object)fileDescriptorProto == fileDescriptorProto.options_))
            {
                fieldWriter.a(out, 3566);

                // The nested messages options_ and sourceCodeInfo_ are also looked up by class.
                // The adapter that is found writes the whole nested message as the value that
                // follows the preceding fieldWriter.a call.
                Class<DescriptorProtos.FileOptions> optionsClass =
                    DescriptorProtos.FileOptions.class;
                TypeAdapter<DescriptorProtos.FileOptions> options_Adapter =
                    a_2.a(gson, optionsClass, fileDescriptorProto.options_);

                options_Adapter.write(out, fileDescriptorProto.options_);
            }

            // 12) Write the sourceCodeInfo value.
            if (!((Object)fileDescriptorProto == fileDescriptorProto.sourceCodeInfo_))
            {
                fieldWriter.a(out, 226);

                Class<DescriptorProtos.SourceCodeInfo> sourceCodeInfoClass =
                    DescriptorProtos.SourceCodeInfo.class;
                TypeAdapter<DescriptorProtos.SourceCodeInfo> sourceCodeInfo_Adapter =
                    a_2.a(gson, sourceCodeInfoClass, fileDescriptorProto.sourceCodeInfo_);

                sourceCodeInfo_Adapter.write(out, fileDescriptorProto.sourceCodeInfo_);
            }

            // 13) Write the syntax value.
            if ((Object)fileDescriptorProto != fileDescriptorProto.syntax_)
            {
                fieldWriter.a(out, 1347);
                // syntax_ is handled like name_ and package_. On read, a boolean token is accepted
                // for it as well, so true comes back as the string "true".
                out.value(fileDescriptorProto.syntax_);
            }

            // 14) Write the memoizedIsInitialized value.
            fieldWriter.a(out, 715);
            // read casts this value back with (byte), so a value written here such as -1 returns
            // unchanged.
            out.value(Integer.valueOf(fileDescriptorProto.memoizedIsInitialized));

            // Called after the known fields and before endObject, so whatever it writes ends up
            // inside the same JSON object. It receives the same gson and fieldWriter.
            fileDescriptorProto.toJsonBody$2351(gson, out, fieldWriter);

            out.endObject();
        }
    }


    /**
     * Builds a fresh message and fills it entry by entry. Fields without an entry keep what the
     * no-argument constructor set, and a repeated entry overwrites the earlier value.
     */
    @Override
    public Object read(JsonReader in)
        throws IOException
    {
        // Read an object unless the next token is null.
        if (in.peek() != JsonToken.NULL)
        {
            DescriptorProtos.FileDescriptorProto fileDescriptorProto = new DescriptorProtos.FileDescriptorProto();

            // Pre-fetch the Gson object.
            Gson gson = this.gson;

            // Pre-fetch the entry reader.
            b fieldReader = this.fieldReader;

            in.beginObject();

            // Loops until hasNext reports no further entries. For an empty object {} it never
            // enters, and the result holds only constructor values.
            while (in.hasNext())
            {
                // Only the returned int decides which case below handles the value.
                int field = fieldReader.a(in);

                // This inner loop runs exactly once, because every path through the switch reaches
                // the break after it.
                while (true)
                {
                    // The value token is peeked once up front so each case can treat a JSON null
                    // in its own way.
                    boolean isNonNull = (in.peek() != JsonToken.NULL);

                    switch (field)
                    {
                        // Entries with these ints are consumed and discarded, and the message
                        // keeps its default for them. skipValue also skips a nested object or
                        // array as a whole.
                        case 85:
                        case 125:
                        case 215:
                        case 250:
                        case 379:
                        case 434:
                        case 1156:
                        case 1522:
                        case 2248:
                        case 3897:
                        case 3993:
                        case 4263:
                        case 4396:
                        case 4417:
                            // Not read here: the value is skipped.
                            in.skipValue();
                            break;

                        case 687:
                            if (isNonNull)
                            {
                                try
                                {
                                    // nextInt also accepts a quoted integer such as "7". A
                                    // fractional value like 7.5, or text like "x", throws
                                    // NumberFormatException.
                                    fileDescriptorProto.bitField0_ = in.nextInt();
                                }
                                catch (NumberFormatException e)
                                {
                                    // The exception is rewrapped so that a malformed number
                                    // surfaces as Gson's JsonSyntaxException.
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            else
                            {
                                // A JSON null leaves bitField0_ at its constructor value.
                                // skipValue consumes the null token so the next entry can be read.
                                in.skipValue();
                            }
                            break;

                        case 2707:
                            if (isNonNull)
                            {
                                // nextString fails on a BOOLEAN token, so a boolean is converted
                                // to text instead: true becomes "true". nextString returns a
                                // number token as its literal text, so 3 becomes "3".
                                fileDescriptorProto.name_ =
                                    in.peek() != JsonToken.BOOLEAN
                                    ? in.nextString()
                                    : Boolean.toString(in.nextBoolean());
                            }
                            else
                            {
                                // Unlike the int fields, a reference field is set to null
                                // explicitly before the null token is consumed.
                                fileDescriptorProto.name_ = null;
                                in.skipValue();
                            }
                            break;

                        case 3788:
                            if (isNonNull)
                            {
                                fileDescriptorProto.package_ =
                                    in.peek() != JsonToken.BOOLEAN
                                    ? in.nextString()
                                    : Boolean.toString(in.nextBoolean());
                            }
                            else
                            {
                                fileDescriptorProto.package_ = null;
                                in.skipValue();
                            }
                            break;

                        case 3963:
                            if (isNonNull)
                            {
                                // read resolves the adapter with gson.getAdapter from the token
                                // alone, while write passes the current value to a_2.a as well.
                                DescriptorProtos$FileDescriptorProtodependency_TypeToken dependencyToken =
                                    new DescriptorProtos$FileDescriptorProtodependency_TypeToken();
                                TypeAdapter dependency_Adapter =
                                    gson.getAdapter(dependencyToken);

                                // The raw result is cast to Internal.ProtobufList, so any other
                                // list type from that adapter throws ClassCastException here.
                                fileDescriptorProto.dependency_ =
                                    (Internal.ProtobufList)dependency_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.dependency_ = null;
                                in.skipValue();
                            }
                            break;

                        case 2790:
                            if (isNonNull)
                            {
                                Class<Internal.IntList> publicDependencyClass =
                                    Internal.IntList.class;
                                TypeAdapter<Internal.IntList> publicDependency_Adapter =
                                    gson.getAdapter(publicDependencyClass);

                                // No cast is needed here because the adapter is typed by
                                // Internal.IntList.class.
                                fileDescriptorProto.publicDependency_ =
                                    publicDependency_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.publicDependency_ = null;
                                in.skipValue();
                            }
                            break;

                        case 1336:
                            if (isNonNull)
                            {
                                Class<Internal.IntList> weakDependencyClass =
                                    Internal.IntList.class;
                                TypeAdapter<Internal.IntList> weakDependency_Adapter =
                                    gson.getAdapter(weakDependencyClass);

                                fileDescriptorProto.weakDependency_ =
                                    weakDependency_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.weakDependency_ = null;
                                in.skipValue();
                            }
                            break;

                        case 910:
                            if (isNonNull)
                            {
                                DescriptorProtos$FileDescriptorProtomessageType_TypeToken messageTypeToken =
                                    new DescriptorProtos$FileDescriptorProtomessageType_TypeToken();
                                TypeAdapter messageType_Adapter =
                                    gson.getAdapter(messageTypeToken);

                                fileDescriptorProto.messageType_ =
                                    (Internal.ProtobufList)messageType_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.messageType_ = null;
                                in.skipValue();
                            }
                            break;

                        case 925:
                            if (isNonNull)
                            {
                                DescriptorProtos$FileDescriptorProtoenumType_TypeToken enumTypeToken =
                                    new DescriptorProtos$FileDescriptorProtoenumType_TypeToken();
                                TypeAdapter enumType_Adapter =
                                    gson.getAdapter(enumTypeToken);

                                fileDescriptorProto.enumType_ =
                                    (Internal.ProtobufList)enumType_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.enumType_ = null;
                                in.skipValue();
                            }
                            break;

                        case 386:
                            if (isNonNull)
                            {
                                DescriptorProtos$FileDescriptorProtoservice_TypeToken serviceToken =
                                    new DescriptorProtos$FileDescriptorProtoservice_TypeToken();
                                TypeAdapter service_Adapter =
                                    gson.getAdapter(serviceToken);

                                fileDescriptorProto.service_ =
                                    (Internal.ProtobufList)service_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.service_ = null;
                                in.skipValue();
                            }
                            break;

                        case 3801:
                            if (isNonNull)
                            {
                                DescriptorProtos$FileDescriptorProtoextension_TypeToken extensionToken =
                                    new DescriptorProtos$FileDescriptorProtoextension_TypeToken();
                                TypeAdapter extension_Adapter =
                                    gson.getAdapter(extensionToken);

                                fileDescriptorProto.extension_ =
                                    (Internal.ProtobufList)extension_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.extension_ = null;
                                in.skipValue();
                            }
                            break;

                        case 3566:
                            if (isNonNull)
                            {
                                Class<DescriptorProtos.FileOptions> optionsClass =
                                    DescriptorProtos.FileOptions.class;
                                TypeAdapter<DescriptorProtos.FileOptions> options_Adapter =
                                    gson.getAdapter(optionsClass);

                                fileDescriptorProto.options_ =
                                    options_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.options_ = null;
                                in.skipValue();
                            }
                            break;

                        case 226:
                            if (isNonNull)
                            {
                                Class<DescriptorProtos.SourceCodeInfo> sourceCodeInfoClass =
                                    DescriptorProtos.SourceCodeInfo.class;
                                TypeAdapter<DescriptorProtos.SourceCodeInfo> sourceCodeInfo_Adapter =
                                    gson.getAdapter(sourceCodeInfoClass);

                                fileDescriptorProto.sourceCodeInfo_ =
                                    sourceCodeInfo_Adapter.read(in);
                            }
                            else
                            {
                                fileDescriptorProto.sourceCodeInfo_ = null;
                                in.skipValue();
                            }
                            break;

                        case 1347:
                            if (isNonNull)
                            {
                                fileDescriptorProto.syntax_ =
                                    in.peek() != JsonToken.BOOLEAN
                                    ? in.nextString()
                                    : Boolean.toString(in.nextBoolean());
                            }
                            else
                            {
                                fileDescriptorProto.syntax_ = null;
                                in.skipValue();
                            }
                            break;

                        case 715:
                            if (isNonNull)
                            {
                                try
                                {
                                    // The (byte) cast keeps only the low 8 bits: 1 stays 1, but
                                    // 300 becomes 44 and 255 becomes -1.
                                    fileDescriptorProto.memoizedIsInitialized = (byte)in.nextInt();
                                }
                                catch (NumberFormatException e)
                                {
                                    throw new JsonSyntaxException(e);
                                }
                            }
                            else
                            {
                                in.skipValue();
                            }
                            break;

                        default:
                            // Every int without a case of its own is handed to the message. The
                            // value has to be consumed there, since the loop goes straight on to
                            // the next entry.
                            fileDescriptorProto.fromJsonField$2351(gson, in, field);
                            break;
                    }
                    break;
                }
            }

            // Consumes the closing brace once hasNext reports no more entries.
            in.endObject();

            return fileDescriptorProto;
        }
        else
        {
            // Consumes the JSON null so the reader moves past it, and a null message is returned.
            in.nextNull();
            return null;
        }
    }
}
