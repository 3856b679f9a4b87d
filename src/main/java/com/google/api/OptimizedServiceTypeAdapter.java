/*
 * Converts a Service to and from a JSON object through Gson's streaming API. write puts out one
 * member per field in a fixed order. Each member is preceded by a call to fieldWriter.a with a
 * fixed number, nested messages and lists go through adapters obtained via a_2.a, and the
 * Service's own toJsonBody$2351 runs last inside the same object. read builds a fresh Service,
 * takes an int from fieldIndexer.a for each member, and switches on it to fill a field, discard
 * the value, or hand the member to fromJsonField$2351. Each number write passes to fieldWriter.a
 * is also a case label in read tied to the same field, for example 2520 with configVersion_.
 */
package com.google.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.UInt32Value;

import java.io.IOException;

import proguard.optimize.gson.a_2;
import proguard.optimize.gson.b;
import proguard.optimize.gson.d;
import proguard.optimize.gson.f;

/*
 * Gson TypeAdapter for com.google.api.Service
 */
public class OptimizedServiceTypeAdapter
extends    TypeAdapter
implements f
{
    /**
     * The Gson instance both directions use to obtain adapters for nested messages and lists; it
     * is also passed on to toJsonBody$2351 and fromJsonField$2351.
     */
    private Gson gson;
    /**
     * Used only by read, which calls its a method once per member to get the int the switch
     * dispatches on.
     */
    private b    fieldIndexer;
    /**
     * Used only by write, which calls its a method with a fixed number before each value and also
     * hands it to toJsonBody$2351.
     */
    private d    fieldWriter;


    /**
     * Keeps the Gson instance and the name reader and writer that write and read use.
     */
    public OptimizedServiceTypeAdapter(Gson gson, b fieldIndexer, d fieldWriter)
    {
        this.gson         = gson;
        this.fieldIndexer = fieldIndexer;
        this.fieldWriter  = fieldWriter;
    }


    // Implementations for TypeAdapter.

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException
    {
        // A null Service is written as a JSON null rather than an empty object, and read maps that
        // null back to null.
        if (object == null)
        {
            jsonWriter.nullValue();
            return;
        }

        // The cast throws ClassCastException if this adapter is given an object that is not a
        // Service.
        Service service = (Service)object;
        Gson gson        = this.gson;
        d    fieldWriter = this.fieldWriter;

        // Every member, including any that toJsonBody$2351 adds at the end, goes between this
        // beginObject and the endObject below.
        jsonWriter.beginObject();
        {
            if ((Object)service != service.configVersion_)
            {
                // Each member follows the same two steps: fieldWriter.a with the field's number,
                // then the value. Here 2520 pairs with case 2520 in read.
                fieldWriter.a(jsonWriter, 2520);
                {
                    // Message fields name their declared class, and the adapter that a_2.a returns
                    // for that class and the current value writes the value.
                    Class       type = UInt32Value.class;
                    Object    object2 = service.configVersion_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.name_)
            {
                fieldWriter.a(jsonWriter, 2707);
                // Plain string fields go straight to JsonWriter.value, which writes a JSON null
                // when the string is null.
                jsonWriter.value(service.name_);
            }

            if ((Object)service != service.id_)
            {
                fieldWriter.a(jsonWriter, 3537);
                jsonWriter.value(service.id_);
            }

            if ((Object)service != service.title_)
            {
                fieldWriter.a(jsonWriter, 444);
                jsonWriter.value(service.title_);
            }

            if ((Object)service != service.producerProjectId_)
            {
                fieldWriter.a(jsonWriter, 2424);
                jsonWriter.value(service.producerProjectId_);
            }

            if ((Object)service != service.apis_)
            {
                fieldWriter.a(jsonWriter, 1964);
                // Repeated fields pass an instance of a TypeToken class instead of a Class. read
                // looks up its adapter with the same token class, so both directions work with the
                // same type.
                a_2.a(gson,
                      new Serviceapis_TypeToken(),
                      service.apis_)
                    .write(jsonWriter, service.apis_);
            }

            if ((Object)service != service.types_)
            {
                fieldWriter.a(jsonWriter, 4358);
                a_2.a(gson,
                      new Servicetypes_TypeToken(),
                      service.types_)
                    .write(jsonWriter, service.types_);
            }

            if ((Object)service != service.enums_)
            {
                fieldWriter.a(jsonWriter, 3365);
                a_2.a(gson,
                      new Serviceenums_TypeToken(),
                      service.enums_)
                    .write(jsonWriter, service.enums_);
            }

            // Singular message fields from here on repeat the configVersion_ pattern and differ
            // only in the number and the class handed to a_2.a.
            if ((Object)service != service.documentation_)
            {
                fieldWriter.a(jsonWriter, 295);
                {
                    Class       type = Documentation.class;
                    Object    object2 = service.documentation_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.backend_)
            {
                fieldWriter.a(jsonWriter, 2880);
                {
                    Class       type = Backend.class;
                    Object    object2 = service.backend_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.http_)
            {
                fieldWriter.a(jsonWriter, 2102);
                {
                    Class       type = Http.class;
                    Object    object2 = service.http_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.quota_)
            {
                fieldWriter.a(jsonWriter, 3698);
                {
                    Class       type = Quota.class;
                    Object    object2 = service.quota_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.authentication_)
            {
                fieldWriter.a(jsonWriter, 3715);
                {
                    Class       type = Authentication.class;
                    Object    object2 = service.authentication_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.context_)
            {
                fieldWriter.a(jsonWriter, 4841);
                {
                    Class       type = Context.class;
                    Object    object2 = service.context_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.usage_)
            {
                fieldWriter.a(jsonWriter, 3936);
                {
                    Class       type = Usage.class;
                    Object    object2 = service.usage_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            // endpoints_ is another repeated field and takes the same token-based path as apis_,
            // with its own token class.
            if ((Object)service != service.endpoints_)
            {
                fieldWriter.a(jsonWriter, 1327);
                a_2.a(gson,
                      new Serviceendpoints_TypeToken(),
                      service.endpoints_)
                    .write(jsonWriter, service.endpoints_);
            }

            if ((Object)service != service.control_)
            {
                fieldWriter.a(jsonWriter, 3872);
                {
                    Class       type = Control.class;
                    Object    object2 = service.control_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.logs_)
            {
                fieldWriter.a(jsonWriter, 3554);
                a_2.a(gson,
                      new Servicelogs_TypeToken(),
                      service.logs_)
                    .write(jsonWriter, service.logs_);
            }

            if ((Object)service != service.metrics_)
            {
                fieldWriter.a(jsonWriter, 2823);
                a_2.a(gson,
                      new Servicemetrics_TypeToken(),
                      service.metrics_)
                    .write(jsonWriter, service.metrics_);
            }

            if ((Object)service != service.monitoredResources_)
            {
                fieldWriter.a(jsonWriter, 1810);
                a_2.a(gson,
                      new ServicemonitoredResources_TypeToken(),
                      service.monitoredResources_)
                    .write(jsonWriter, service.monitoredResources_);
            }

            // Members are always emitted in this fixed order, whatever order read accepted them
            // in, so the output order never depends on the input.
            if ((Object)service != service.billing_)
            {
                fieldWriter.a(jsonWriter, 3832);
                {
                    Class       type = Billing.class;
                    Object    object2 = service.billing_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.logging_)
            {
                fieldWriter.a(jsonWriter, 3865);
                {
                    Class       type = Logging.class;
                    Object    object2 = service.logging_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.monitoring_)
            {
                fieldWriter.a(jsonWriter, 4288);
                {
                    Class       type = Monitoring.class;
                    Object    object2 = service.monitoring_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.systemParameters_)
            {
                fieldWriter.a(jsonWriter, 2186);
                {
                    Class       type = SystemParameters.class;
                    Object    object2 = service.systemParameters_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            if ((Object)service != service.sourceInfo_)
            {
                fieldWriter.a(jsonWriter, 1820);
                {
                    Class       type = SourceInfo.class;
                    Object    object2 = service.sourceInfo_;
                    TypeAdapter adapter = a_2.a(gson, type, object2);
                    adapter.write(jsonWriter, object2);
                }
            }

            // Runs after all the fields above and before endObject, so anything it writes lands
            // inside this same object. It receives the same gson and fieldWriter.
            service.toJsonBody$2351(gson, jsonWriter, fieldWriter);
        }
        // Closes the object opened by beginObject; nothing more can be added to this Service's
        // JSON after this.
        jsonWriter.endObject();
    }


    @Override
    public Object read(JsonReader jsonReader) throws IOException
    {
        // A JSON null yields a null Service, and skipValue consumes the null token so the reader
        // moves past it.
        if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.skipValue();
            return null;
        }

        // Members missing from the JSON keep whatever the Service constructor set, so an empty
        // object {} yields a Service with only those defaults.
        Service service = new Service();

        Gson gson         = this.gson;
        b    fieldIndexer = this.fieldIndexer;

        // beginObject throws IllegalStateException if the value is not an object, for example an
        // array or a string.
        jsonReader.beginObject();
        // Keys may come in any order because each is dispatched on its own. A repeated key
        // overwrites the value set by the earlier one.
        while (jsonReader.hasNext())
        {
            // The int from fieldIndexer.a picks the switch case below; any number without a label
            // falls to default.
            int id = fieldIndexer.a(jsonReader);

        fields:
            while (true)
            {
                // A fresh copy of id for the current member, so the switch always sees the value
                // fieldIndexer.a gave for this key.
                int fieldIndex = id;

                // Check "next" type, not to attempt reading a null value.
                boolean present = jsonReader.peek() != JsonToken.NULL;

                switch (fieldIndex)
                {
                // skipValue steps over the whole value, including nested objects and arrays, and
                // the Service fields keep their constructed values for these numbers.
                case 518:
                case 1111:
                case 1196:
                case 1262:
                case 2054:
                case 2327:
                case 2357:
                case 2480:
                case 2559:
                case 2741:
                case 2743:
                case 2822:
                case 3080:
                case 3136:
                case 3178:
                case 3291:
                case 3436:
                case 3592:
                case 3628:
                case 3688:
                case 3889:
                case 3897:
                case 4130:
                case 4263:
                case 4370:
                case 4417:
                case 4427:
                    // Skips the value, since these keys belong to no field here.
                    jsonReader.skipValue();
                    break fields;
                case 2520:
                    // For a non-null value, gson's UInt32Value adapter consumes the whole nested
                    // value, leaving the reader at the next key.
                    if (present)
                    {
                        service.configVersion_ = gson.getAdapter(UInt32Value.class).read(jsonReader);
                    }
                    else
                    {
                        // A JSON null clears the field. nextNull must consume the null token, or
                        // the next hasNext or fieldIndexer.a call would still face that value.
                        service.configVersion_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 2707:
                    if (present)
                    {
                        // A boolean is accepted and stored as text, so true becomes "true".
                        // Otherwise nextString takes strings and numbers, so 42 becomes "42", and
                        // throws IllegalStateException for objects or arrays.
                        service.name_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                            jsonReader.nextString() :
                            Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        service.name_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3537:
                    if (present)
                    {
                        service.id_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                            jsonReader.nextString() :
                            Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        service.id_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 444:
                    if (present)
                    {
                        service.title_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                            jsonReader.nextString() :
                            Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        service.title_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 2424:
                    if (present)
                    {
                        service.producerProjectId_ = jsonReader.peek() != JsonToken.BOOLEAN ?
                            jsonReader.nextString() :
                            Boolean.toString(jsonReader.nextBoolean());
                    }
                    else
                    {
                        service.producerProjectId_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 1964:
                    if (present)
                    {
                        // The cast requires the token's adapter to return an
                        // Internal.ProtobufList; any other result throws ClassCastException here.
                        service.apis_ = (Internal.ProtobufList)gson.getAdapter(new Serviceapis_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.apis_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 4358:
                    if (present)
                    {
                        service.types_ = (Internal.ProtobufList)gson.getAdapter(new Servicetypes_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.types_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3365:
                    if (present)
                    {
                        service.enums_ = (Internal.ProtobufList)gson.getAdapter(new Serviceenums_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.enums_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 295:
                    if (present)
                    {
                        // Singular message fields from here on follow the configVersion_ pattern
                        // with their own class passed to gson.getAdapter.
                        service.documentation_ = gson.getAdapter(Documentation.class).read(jsonReader);
                    }
                    else
                    {
                        service.documentation_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 2880:
                    if (present)
                    {
                        service.backend_ = gson.getAdapter(Backend.class).read(jsonReader);
                    }
                    else
                    {
                        service.backend_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 2102:
                    if (present)
                    {
                        service.http_ = gson.getAdapter(Http.class).read(jsonReader);
                    }
                    else
                    {
                        service.http_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3698:
                    if (present)
                    {
                        service.quota_ = gson.getAdapter(Quota.class).read(jsonReader);
                    }
                    else
                    {
                        service.quota_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3715:
                    if (present)
                    {
                        service.authentication_ = gson.getAdapter(Authentication.class).read(jsonReader);
                    }
                    else
                    {
                        service.authentication_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 4841:
                    if (present)
                    {
                        service.context_ = gson.getAdapter(Context.class).read(jsonReader);
                    }
                    else
                    {
                        service.context_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3936:
                    if (present)
                    {
                        service.usage_ = gson.getAdapter(Usage.class).read(jsonReader);
                    }
                    else
                    {
                        service.usage_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 1327:
                    if (present)
                    {
                        // Repeated fields use the same token class that write used for them, so
                        // endpoints_ is read with the adapter it was written with.
                        service.endpoints_ = (Internal.ProtobufList)gson.getAdapter(new Serviceendpoints_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.endpoints_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3872:
                    if (present)
                    {
                        service.control_ = gson.getAdapter(Control.class).read(jsonReader);
                    }
                    else
                    {
                        service.control_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3554:
                    if (present)
                    {
                        service.logs_ = (Internal.ProtobufList)gson.getAdapter(new Servicelogs_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.logs_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 2823:
                    if (present)
                    {
                        service.metrics_ = (Internal.ProtobufList)gson.getAdapter(new Servicemetrics_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.metrics_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 1810:
                    if (present)
                    {
                        service.monitoredResources_ = (Internal.ProtobufList)gson.getAdapter(new ServicemonitoredResources_TypeToken()).read(jsonReader);
                    }
                    else
                    {
                        service.monitoredResources_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3832:
                    if (present)
                    {
                        service.billing_ = gson.getAdapter(Billing.class).read(jsonReader);
                    }
                    else
                    {
                        service.billing_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 3865:
                    if (present)
                    {
                        service.logging_ = gson.getAdapter(Logging.class).read(jsonReader);
                    }
                    else
                    {
                        service.logging_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 4288:
                    if (present)
                    {
                        service.monitoring_ = gson.getAdapter(Monitoring.class).read(jsonReader);
                    }
                    else
                    {
                        service.monitoring_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 2186:
                    if (present)
                    {
                        service.systemParameters_ = gson.getAdapter(SystemParameters.class).read(jsonReader);
                    }
                    else
                    {
                        service.systemParameters_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                case 1820:
                    if (present)
                    {
                        service.sourceInfo_ = gson.getAdapter(SourceInfo.class).read(jsonReader);
                    }
                    else
                    {
                        service.sourceInfo_ = null;
                        jsonReader.nextNull();
                    }
                    break fields;
                default:
                    // Any number without a case label goes to the Service's fromJsonField$2351
                    // together with the reader. That call has to consume the member's value,
                    // because the loop next calls hasNext and fieldIndexer.a.
                    service.fromJsonField$2351(gson, jsonReader, fieldIndex);
                    break fields;
                }
            }
        }

        // The outer loop only stops once hasNext is false, so the reader stands at the closing
        // brace that endObject expects.
        jsonReader.endObject();
        // The returned Service is created by this call alone, so repeated reads never share an
        // instance.
        return service;
    }
}
