/*
 * Turns an AttributeContext into a JSON object and back with Gson's streaming API, keying each
 * member by a fixed number rather than a name string. write emits seven nested members in a fixed
 * order, each through the adapter a_2 returns, then lets the object add its own body before the
 * object is closed. read builds a fresh AttributeContext and routes each entry's number to the
 * matching member, to a skip list, or to the object's own fromJsonField$2351. Each number used in
 * write must stay paired with the same case in read, because that number stands for the same
 * member in both directions.
 */
package com.google.rpc.context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

public class OptimizedAttributeContextTypeAdapter extends TypeAdapter implements f {

    private Gson gson;
    /**
     * Used only by read, which turns each entry's key into the int that the switch dispatches on.
     */
    private b fieldIndex;
    /**
     * Used only by write: each member's number is passed to it before that member's value, and it
     * is also handed on to toJsonBody$2351.
     */
    private d fieldNameWriter;

    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedAttributeContextTypeAdapter(Gson gson, b fieldIndex, d fieldNameWriter) {
        this.gson = gson;
        this.fieldIndex = fieldIndex;
        this.fieldNameWriter = fieldNameWriter;
    }

    /**
     * Writes a JSON null for a null value. Otherwise it opens a single object, writes the nested
     * members, and calls toJsonBody$2351 before endObject, so anything that call writes ends up
     * inside the same object.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {

        if (value == null)
        {
            out.nullValue();
            return;
        }

        // A value of any other type throws ClassCastException here, before anything has been
        // written to out.
        AttributeContext attributeContext =
            (AttributeContext)value;

        Gson gson            = this.gson;
        d fieldNameWriter = this.fieldNameWriter;

        out.beginObject();

        // The block is skipped only when the member refers to this very object. A null member
        // passes the check, so its number is still written and the null is passed to the adapter.
        if ((Object)attributeContext != attributeContext.origin_)
        {
            fieldNameWriter.a(out, 2191);
                    //origin
            AttributeContext.Peer field = attributeContext.origin_;
            // The adapter comes from a_2, given the Gson instance, the declared class and the
            // runtime value, and it writes the value straight after the member's number.
            a_2.a(gson, AttributeContext.Peer.class, field).write(out, field);
        }

        if ((Object)attributeContext != attributeContext.source_)
        {
            fieldNameWriter.a(out, 4512);
                    //source
            AttributeContext.Peer field = attributeContext.source_;
            a_2.a(gson, AttributeContext.Peer.class, field).write(out, field);
        }

        if ((Object)attributeContext != attributeContext.destination_)
        {
            fieldNameWriter.a(out, 2564);
                    //destination
            AttributeContext.Peer field = attributeContext.destination_;
            a_2.a(gson, AttributeContext.Peer.class, field).write(out, field);
        }

        if ((Object)attributeContext != attributeContext.request_)
        {
            fieldNameWriter.a(out, 3635);
                    //request
            AttributeContext.Request field = attributeContext.request_;
            a_2.a(gson, AttributeContext.Request.class, field).write(out, field);
        }

        if ((Object)attributeContext != attributeContext.response_)
        {
            fieldNameWriter.a(out, 4900);
                    //response
            AttributeContext.Response field = attributeContext.response_;
            a_2.a(gson, AttributeContext.Response.class, field).write(out, field);
        }

        if ((Object)attributeContext != attributeContext.resource_)
        {
            fieldNameWriter.a(out, 3743);
                    //resource
            AttributeContext.Resource field = attributeContext.resource_;
            a_2.a(gson, AttributeContext.Resource.class, field).write(out, field);
        }

        if ((Object)attributeContext != attributeContext.api_)
        {
            fieldNameWriter.a(out, 1457);
                    //api
            AttributeContext.Api field = attributeContext.api_;
            a_2.a(gson, AttributeContext.Api.class, field).write(out, field);
        }

        // Runs after the fixed members and before endObject, and receives the same
        // fieldNameWriter, so its entries join this object rather than starting a new one.
        attributeContext.toJsonBody$2351(gson, out, fieldNameWriter);
        out.endObject();
    }

    /**
     * Consumes a JSON null and returns null. Otherwise it fills a new AttributeContext entry by
     * entry: absent keys keep the values the constructor set, and a later duplicate key overwrites
     * an earlier one.
     */
    @Override
    public Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();

            return null;
        }

        AttributeContext attributeContext = new AttributeContext();

        Gson       gson       = this.gson;
        b fieldIndex = this.fieldIndex;

        in.beginObject();

        while (in.hasNext())
        {
            // The key is turned into a number first, so notNull reflects the token that comes
            // after the key.
            int fieldIndexEntry = fieldIndex.a(in);
            boolean notNull = in.peek() != JsonToken.NULL;

            switch(fieldIndexEntry)
            {
                case 2191:
                            //origin
                    if (notNull)
                    {
                        // A non-null value is read with Gson's registered adapter for the declared
                        // class. For example, an object under 2191 becomes a new Peer stored in
                        // origin_.
                        attributeContext.origin_ = (AttributeContext.Peer)gson.getAdapter(AttributeContext.Peer.class).read(in);
                    }
                    else
                    {
                        // A JSON null clears the member, and skipValue consumes the null token so
                        // that the next pass of the loop starts at the following key.
                        attributeContext.origin_ = null;
                        in.skipValue();
                    }
                    break;
                case 4512:
                            //source
                    if (notNull)
                    {
                        attributeContext.source_ = (AttributeContext.Peer)gson.getAdapter(AttributeContext.Peer.class).read(in);
                    }
                    else
                    {
                        attributeContext.source_ = null;
                        in.skipValue();
                    }
                    break;
                case 2564:
                            //destination
                    if (notNull)
                    {
                        attributeContext.destination_ = (AttributeContext.Peer)gson.getAdapter(AttributeContext.Peer.class).read(in);
                    }
                    else
                    {
                        attributeContext.destination_ = null;
                        in.skipValue();
                    }
                    break;
                case 3635:
                            //request
                    if (notNull)
                    {
                        attributeContext.request_ = (AttributeContext.Request)gson.getAdapter(AttributeContext.Request.class).read(in);
                    }
                    else
                    {
                        attributeContext.request_ = null;
                        in.skipValue();
                    }
                    break;
                case 4900:
                            //response
                    if (notNull)
                    {
                        attributeContext.response_ = (AttributeContext.Response)gson.getAdapter(AttributeContext.Response.class).read(in);
                    }
                    else
                    {
                        attributeContext.response_ = null;
                        in.skipValue();
                    }
                    break;
                case 3743:
                            //resource
                    if (notNull)
                    {
                        attributeContext.resource_ = (AttributeContext.Resource)gson.getAdapter(AttributeContext.Resource.class).read(in);
                    }
                    else
                    {
                        attributeContext.resource_ = null;
                        in.skipValue();
                    }
                    break;
                case 1457:
                            //api
                    if (notNull)
                    {
                        attributeContext.api_ = (AttributeContext.Api)gson.getAdapter(AttributeContext.Api.class).read(in);
                    }
                    else
                    {
                        attributeContext.api_ = null;
                        in.skipValue();
                    }
                    break;
                // Entries with these numbers are consumed and dropped. They never reach
                // fromJsonField$2351 and leave the object unchanged.
                case 4263:
                case 4417:
                case 3937:
                case 1395:
                case 1525:
                case 3816:
                case 2517:
                case 3660:
                case 4500:
                    in.skipValue();
                    break;
                default:
                    // Any other number goes to the object itself, together with the reader. That
                    // call has to consume the entry's value, or the next hasNext and key read
                    // would be out of step.
                    attributeContext.fromJsonField$2351(gson, in, fieldIndexEntry);
                    break;
            }
        }

        in.endObject();

        return attributeContext;
    }

}
