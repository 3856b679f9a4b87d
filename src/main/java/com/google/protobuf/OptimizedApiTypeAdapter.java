/*
 * Converts an Api message to and from a JSON object. name_ and version_ are text, methods_,
 * options_ and mixins_ are ProtobufLists, sourceContext_ is a nested message and syntax_ is an
 * int. write emits each field under the int passed to tagWriter.a, then lets toJsonBody$2351 add
 * members before closing the object. read maps each member name to an int with fieldNames.a and
 * fills the field whose write uses the same int. The list fields go through TypeToken subclasses,
 * so Gson sees the element type, for example ProtobufList<Method> rather than a raw list, and
 * members may arrive in any order.
 */
package com.google.protobuf;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedApiTypeAdapter extends TypeAdapter
implements   f
{
    /**
     * Set only in the constructor; write and read copy them into locals.
     */
    private Gson gson;
    private d tagWriter;
    private b fieldNames;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedApiTypeAdapter(Gson gson, b fieldNames, d tagWriter)
    {
        this.gson = gson;
        this.fieldNames = fieldNames;
        this.tagWriter = tagWriter;
    }

    // Implementations for TypeAdapter.


    @Override
    public void write(JsonWriter writer, Object object) throws IOException
    {
        if (object == null)
        {
            writer.nullValue();
            return;
        }

        Api api = (Api)object;
        Gson      gson      = this.gson;

        d tagWriter = this.tagWriter;

        writer.beginObject();

        // Written unless the field holds the message itself.
        if ((Object)api != api.name_)
        {
            tagWriter.a(writer, 2707);
            writer.value(api.name_);
        }

        // Written unless the field holds the message itself.
        if ((Object)api != api.methods_)
        {
            tagWriter.a(writer, 2465);
            // A TypeToken subclass carries the full generic type ProtobufList<Method>, which a
            // Class literal cannot; a new token is built on every call.
            TypeToken delegate = new Apimethods_TypeToken();

            // The list adapter comes from a_2.a with the token and the current list, and the whole
            // list is written as one JSON value.
            TypeAdapter delegate2 = a_2.a(gson, delegate, api.methods_);
            delegate2.write(writer, api.methods_);
        }

        // Written unless the field holds the message itself.
        if ((Object)api != api.options_)
        {
            tagWriter.a(writer, 3566);
            // options_ follows the same pattern, with Option as its element type.
            TypeToken delegate = new Apioptions_TypeToken();

            TypeAdapter delegate2 = a_2.a(gson, delegate, api.options_);
            delegate2.write(writer, api.options_);
        }

        // Written unless the field holds the message itself.
        if ((Object)api != api.version_)
        {
            tagWriter.a(writer, 3623);
            writer.value(api.version_);
        }

        // Written unless the field holds the message itself.
        if ((Object)api != api.sourceContext_)
        {
            tagWriter.a(writer, 2094);
            // sourceContext_ uses a plain Class because its type is not generic.
            TypeAdapter delegate = a_2.a(gson, SourceContext.class, api.sourceContext_);
            delegate.write(writer, api.sourceContext_);
        }

        // Written unless the field holds the message itself.
        if ((Object)api != api.mixins_)
        {
            tagWriter.a(writer, 4804);
            // mixins_ uses the same token pattern, with Mixin as its element type.
            TypeToken delegate = new Apimixins_TypeToken();

            TypeAdapter delegate2 = a_2.a(gson, delegate, api.mixins_);
            delegate2.write(writer, api.mixins_);
        }

        // syntax_ is written on every call, boxed to Integer for JsonWriter.value.
        tagWriter.a(writer, 1347);
        writer.value((Integer)api.syntax_);

        // Called while the object is still open, so its members land inside it.
        api.toJsonBody$2351(gson, writer, tagWriter);
        writer.endObject();
    }


    @Override
    public Object read(JsonReader reader) throws IOException
    {
        // If the next value is "null", we ignore it completely.
        if (reader.peek() == JsonToken.NULL)
        {
            reader.skipValue();
            return null;
        }

        // Absent members leave the constructor's values in place; explicit nulls clear the object
        // fields but not syntax_.
        Api api = new Api();
        Gson gson = this.gson;

        b fieldNames = this.fieldNames;

        reader.beginObject();

        while (reader.hasNext())
        {
            // The int picks the case, and each case consumes exactly one value so the next
            // iteration starts at a member name.
            int oldTag = fieldNames.a(reader);

            boolean isNull = reader.peek() == JsonToken.NULL;

            switch (oldTag)
            {
                case 1156:
                case 1868:
                case 2248:
                case 3897:
                case 3942:
                case 4263:
                case 4417:
                case 4543:
                case 4987:
                {
                    // Members with any of these nine ints are consumed and dropped.
                    reader.skipValue();
                    break;
                }
                case 4804:
                {
                    if (isNull)
                    {
                        api.mixins_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // Gson looks up the adapter for the full generic type, and because
                        // TypeToken equality goes by type, a fresh token on each call still
                        // matches the same adapter.
                        TypeToken delegate = new Apimixins_TypeToken();
                        TypeAdapter delegate2 = gson.getAdapter(delegate);
                        api.mixins_ = (Internal.ProtobufList)delegate2.read(reader);
                    }

                    break;
                }
                case 2465:
                {
                    if (isNull)
                    {
                        api.methods_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        TypeToken delegate = new Apimethods_TypeToken();
                        TypeAdapter delegate2 = gson.getAdapter(delegate);
                        // methods_ is read the same way, with Method as its element type.
                        api.methods_ = (Internal.ProtobufList)delegate2.read(reader);
                    }

                    break;
                }
                case 2707:
                {
                    if (isNull)
                    {
                        api.name_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // A boolean is stored as its text, so true becomes "true"; a number comes
                        // back from nextString as its text, so 2 becomes "2".
                        api.name_ =
                            reader.peek() == JsonToken.BOOLEAN
                                ? Boolean.toString(reader.nextBoolean())
                                : reader.nextString();
                    }

                    break;
                }
                case 2094:
                {
                    if (isNull)
                    {
                        api.sourceContext_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        TypeAdapter delegate = gson.getAdapter(SourceContext.class);
                        // A nested object is read by Gson's SourceContext adapter.
                        api.sourceContext_ = (SourceContext)delegate.read(reader);
                    }

                    break;
                }
                case 3566:
                {
                    if (isNull)
                    {
                        api.options_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        TypeToken delegate = new Apioptions_TypeToken();
                        TypeAdapter delegate2 = gson.getAdapter(delegate);
                        // options_ is read the same way, with Option as its element type.
                        api.options_ = (Internal.ProtobufList)delegate2.read(reader);
                    }

                    break;
                }
                case 3623:
                {
                    if (isNull)
                    {
                        api.version_ = null;
                        reader.nextNull();
                        break;
                    }
                    else
                    {
                        // version_ follows the same rule as name_: false is stored as "false" and
                        // 1 as "1".
                        api.version_ =
                            reader.peek() == JsonToken.BOOLEAN
                                ? Boolean.toString(reader.nextBoolean())
                                : reader.nextString();
                    }

                    break;
                }
                case 1347:
                {
                    if (isNull)
                    {
                        // A null syntax_ is consumed and ignored, so the constructor's value
                        // stays.
                        reader.nextNull();
                    }
                    else
                    {
                        try
                        {
                            // nextInt accepts 2 or "2", and also "2.0" because it is integral. A
                            // value of 2.5 throws NumberFormatException, which becomes
                            // JsonSyntaxException below.
                            api.syntax_ = reader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }

                    break;
                }
                default:
                {
                    // Any other int goes to the message's fromJsonField$2351, which must consume
                    // the value.
                    api.fromJsonField$2351(gson, reader, oldTag);
                    break;
                }
            }
        }
        // Reached once hasNext reports no more members.
        reader.endObject();
        return api;
    }
}
