// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Product, declaring the accessors the model overrides (links as Object).
package io.realm;

public interface az {
    String A();

    String B();

    String C();

    String D();

    String E();

    float F();

    float G();

    String H();

    Object I();

    int a();

    String ae_();

    String c();

    String d();

    float e();

    String f();

    String g();

    String h();

    float i();

    float j();

    String k();

    int l();

    int m();

    String n();

    String o();

    float p();

    String q();

    String r();

    int s();

    int t();

    int u();

    int v();

    float w();

    boolean x();

    boolean y();

    float z();
}
