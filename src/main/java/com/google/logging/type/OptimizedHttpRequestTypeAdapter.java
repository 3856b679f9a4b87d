/*
 * Converts HttpRequest objects to and from JSON objects by handling each known field in code
 * rather than through reflection. write opens an object, writes an int key and then a value for
 * each field in a fixed order, and hands the same writer to toJsonBody$2351 before closing the
 * object. read builds an empty HttpRequest and loops over the object's members, turning each name
 * into an int through fieldLookup; it then discards the value, fills the matching field, or passes
 * the int on to fromJsonField$2351. A field must use the same int in write and in read, for
 * example 1270 for requestMethod_ and 41 for status_, or a written object would not read back into
 * that field.
 */
package com.google.logging.type;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Duration;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/**
 * Gson adapter for HttpRequest that reads and writes its fields directly, without reflection.
 * The constructor sets gson, fieldLookup and nameWriter.
 */
public class OptimizedHttpRequestTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * Used by write, where it is passed to a_2.a and toJsonBody$2351, and by read, where it
     * supplies the Boolean, Long and Duration adapters and is passed to fromJsonField$2351.
     */
    private Gson          gson;
    /**
     * Used only by read: fieldLookup.a(jsonReader) gives the int that both switch statements test.
     */
    private b             fieldLookup;
    /**
     * Used only by write: nameWriter.a gets a field's int key just before that field's value is
     * written, and the same instance is handed to toJsonBody$2351.
     */
    private d             nameWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedHttpRequestTypeAdapter(Gson gson, b fieldLookup, d nameWriter)
    {
        this.gson        = gson;
        this.fieldLookup = fieldLookup;
        this.nameWriter  = nameWriter;
    }


    /**
     * Writes the fields in this order: requestMethod_, requestUrl_, requestSize_, status_,
     * responseSize_, userAgent_, remoteIp_, serverIp_, referer_, latency_, the three cache flags,
     * cacheFillBytes_ and protocol_. read accepts them in any order because it dispatches on each
     * member's int. The cast below throws ClassCastException for an object that is not an
     * HttpRequest.
     */
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException
    {
        // Early return at null values.
        if (obj == null)
        {
            // A null object becomes the bare JSON literal null with no braces, and read turns that
            // back into null.
            jsonWriter.nullValue();
            return;
        }

        HttpRequest httpRequest = (HttpRequest) obj;

        // The fields are set only in the constructor, so these locals hold the same values for the
        // whole call.
        Gson          gson        = this.gson;
        d             nameWriter  = this.nameWriter;

        jsonWriter.beginObject();

        if ((Object) httpRequest != httpRequest.requestMethod_)
        {
            nameWriter.a(jsonWriter, 1270);
            jsonWriter.value(httpRequest.requestMethod_);
        }

        if ((Object) httpRequest != httpRequest.requestUrl_)
        {
            nameWriter.a(jsonWriter, 1755);
            jsonWriter.value(httpRequest.requestUrl_);
        }

        {
            nameWriter.a(jsonWriter, 2872);
            // requestSize_ is passed with long.class to a_2.a, and the object that call returns
            // writes the value, unlike status_, which goes straight to jsonWriter.value. read
            // takes this int back through Gson's Long adapter.
            a_2.a(gson, long.class, httpRequest.requestSize_).write(jsonWriter, httpRequest.requestSize_);
        }

        {
            nameWriter.a(jsonWriter, 41);
            // Boxing with Integer.valueOf selects JsonWriter's Number overload, so a status of 404
            // is written as the bare number 404, which nextInt in read parses back.
            jsonWriter.value(Integer.valueOf(httpRequest.status_));
        }

        {
            nameWriter.a(jsonWriter, 5039);
            a_2.a(gson, long.class, httpRequest.responseSize_).write(jsonWriter, httpRequest.responseSize_);
        }

        if ((Object) httpRequest != httpRequest.userAgent_)
        {
            nameWriter.a(jsonWriter, 2349);
            jsonWriter.value(httpRequest.userAgent_);
        }

        if ((Object) httpRequest != httpRequest.remoteIp_)
        {
            nameWriter.a(jsonWriter, 3371);
            jsonWriter.value(httpRequest.remoteIp_);
        }

        if ((Object) httpRequest != httpRequest.serverIp_)
        {
            nameWriter.a(jsonWriter, 2829);
            jsonWriter.value(httpRequest.serverIp_);
        }

        if ((Object) httpRequest != httpRequest.referer_)
        {
            nameWriter.a(jsonWriter, 3818);
            jsonWriter.value(httpRequest.referer_);
        }

        if ((Object) httpRequest != httpRequest.latency_)
        {
            nameWriter.a(jsonWriter, 4226);
            // latency_ is written by the object a_2.a returns for Duration.class. read reverses
            // this through gson.getAdapter(Duration.class), so both sides depend on Gson's
            // handling of Duration.
            a_2.a(gson, Duration.class, httpRequest.latency_).write(jsonWriter, httpRequest.latency_);
        }

        {
            nameWriter.a(jsonWriter, 3171);
            // The three cache flags are written directly with jsonWriter.value, and read parses
            // each of them back through Gson's Boolean adapter.
            jsonWriter.value(httpRequest.cacheLookup_);
        }

        {
            nameWriter.a(jsonWriter, 2427);
            jsonWriter.value(httpRequest.cacheHit_);
        }

        {
            nameWriter.a(jsonWriter, 4810);
            jsonWriter.value(httpRequest.cacheValidatedWithOriginServer_);
        }

        {
            nameWriter.a(jsonWriter, 3504);
            a_2.a(gson, long.class, httpRequest.cacheFillBytes_).write(jsonWriter, httpRequest.cacheFillBytes_);
        }

        if ((Object) httpRequest != httpRequest.protocol_)
        {
            nameWriter.a(jsonWriter, 3854);
            jsonWriter.value(httpRequest.protocol_);
        }


        // Runs after every known field and before endObject, so anything toJsonBody$2351 writes
        // lands inside the same JSON object, after protocol_.
        httpRequest.toJsonBody$2351(gson, jsonWriter, nameWriter);

        jsonWriter.endObject();
    }


    /**
     * Fills a new HttpRequest from the members of one JSON object. A field whose name never
     * appears keeps the value the no-argument constructor gave it, and for the fields set here a
     * repeated name means the last value wins. beginObject throws IllegalStateException if the
     * next token is neither null nor the start of an object.
     */
    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // Early return at null values.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // nextNull consumes the null token, so the caller's reader moves past it.
            jsonReader.nextNull();
            return null;
        }

        HttpRequest httpRequest = new HttpRequest();

        Gson          gson        = this.gson;
        b fieldLookup = this.fieldLookup;

        jsonReader.beginObject();

        while (jsonReader.hasNext())
        {
            // The int returned here picks a branch in both switches below, and it is also the
            // argument to fromJsonField$2351 when neither switch handles it.
            int fieldNumber = fieldLookup.a(jsonReader);

            JsonToken jsonToken = jsonReader.peek();
            // The peek consumes nothing, and present is fixed for this member; a member whose
            // value is null makes it false, and each branch then calls skipValue to consume that
            // null.
            boolean present = jsonToken != JsonToken.NULL;

            switch (fieldNumber)
            {
                // continue sends these values nowhere, neither to a field nor to
                // fromJsonField$2351, and write never uses any of these ints.
                case 169:
                case 313:
                case 1216:
                case 1496:
                case 1607:
                case 2059:
                case 2669:
                case 2894:
                case 3245:
                case 3594:
                case 3600:
                case 4209:
                case 4263:
                case 4417:
                case 4460:
                case 4464:
                case 4750:
                    // The values of these fields are skipped.
                    jsonReader.skipValue();
                    continue;

                default:
                    // Every other int falls through to the field switch below.
                    break;
            }

            switch (fieldNumber)
            {
                case 41: // httpRequest.status_
                    if (present)
                    {
                        // nextInt also accepts a quoted number such as "200". Values like 200.5 or
                        // 3000000000, which are not exact ints, throw NumberFormatException, and
                        // the catch rethrows it as Gson's JsonSyntaxException.
                        try
                        {
                            httpRequest.status_ = jsonReader.nextInt();
                        }
                        catch (NumberFormatException e)
                        {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    else
                    {
                        // A null status is consumed but leaves status_ at its current value,
                        // because an int field cannot hold null.
                        jsonReader.skipValue();
                    }
                    continue;

                case 1270: // httpRequest.requestMethod_
                    if (present)
                    {
                        // nextString returns a JSON number as text, so 8080 would be stored as
                        // "8080". The peek routes a JSON boolean to the branch below, which stores
                        // "true" or "false".
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.requestMethod_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.requestMethod_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        // Unlike status_, a string field is reset to null when its JSON value is
                        // null, which also overrides any earlier value for the same name.
                        httpRequest.requestMethod_ = null;
                    }
                    continue;

                case 1755: // httpRequest.requestUrl_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.requestUrl_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.requestUrl_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.requestUrl_ = null;
                    }
                    continue;

                case 2349: // httpRequest.userAgent_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.userAgent_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.userAgent_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.userAgent_ = null;
                    }
                    continue;

                case 2427: // httpRequest.cacheHit_
                    if (present)
                    {
                        // Gson's Boolean adapter reads true or false and also parses a string
                        // value such as "true".
                        httpRequest.cacheHit_ = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else
                    {
                        // A null cache flag is consumed, and the flag keeps its previous value.
                        jsonReader.skipValue();
                    }
                    continue;

                case 2829: // httpRequest.serverIp_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.serverIp_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.serverIp_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.serverIp_ = null;
                    }
                    continue;

                case 2872: // httpRequest.requestSize_
                    if (present)
                    {
                        // Gson's Long adapter turns 1024 into 1024L and throws JsonSyntaxException
                        // for a fractional or non-numeric value.
                        httpRequest.requestSize_ = gson.getAdapter(Long.class).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                    }
                    continue;

                case 3171: // httpRequest.cacheLookup_
                    if (present)
                    {
                        httpRequest.cacheLookup_ = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                    }
                    continue;

                case 3371: // httpRequest.remoteIp_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.remoteIp_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.remoteIp_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.remoteIp_ = null;
                    }
                    continue;

                case 3504: // httpRequest.cacheFillBytes_
                    if (present)
                    {
                        httpRequest.cacheFillBytes_ = gson.getAdapter(Long.class).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                    }
                    continue;

                case 3818: // httpRequest.referer_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.referer_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.referer_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.referer_ = null;
                    }
                    continue;

                case 3854: // httpRequest.protocol_
                    if (present)
                    {
                        if (jsonReader.peek() != JsonToken.BOOLEAN)
                        {
                            httpRequest.protocol_ = jsonReader.nextString();
                        }
                        else
                        {
                            // Do we ever get here?
                            httpRequest.protocol_ = Boolean.toString(jsonReader.nextBoolean());
                        }
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.protocol_ = null;
                    }
                    continue;

                case 4226: // httpRequest.latency_
                    if (present)
                    {
                        // Unlike the numeric fields and the cache flags, latency_ is set back to
                        // null when its JSON value is null.
                        httpRequest.latency_ = gson.getAdapter(Duration.class).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                        httpRequest.latency_ = null;
                    }
                    continue;

                case 4810: // httpRequest.cacheValidatedWithOriginServer_
                    if (present)
                    {
                        httpRequest.cacheValidatedWithOriginServer_ = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                    }
                    continue;

                case 5039: // httpRequest.responseSize_
                    if (present)
                    {
                        httpRequest.responseSize_ = gson.getAdapter(Long.class).read(jsonReader);
                    }
                    else
                    {
                        jsonReader.skipValue();
                    }
                    continue;

                default:
                    break;
            }

            // Ints that neither switch handles arrive here with their value still unread, and this
            // call has to consume it, or the next pass of the loop would start at the wrong token.
            httpRequest.fromJsonField$2351(gson, jsonReader, fieldNumber);
        }

        // hasNext returned false, so the reader is at the closing brace that endObject expects.
        jsonReader.endObject();

        return httpRequest;
    }
}
