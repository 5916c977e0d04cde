package app.main;

public abstract class FragmentComponentBase implements
        s.a.a.b.a, s.a.a.c.c.a.a_2, s.a.a.c.c.b.d, s.a.b.a {
}
