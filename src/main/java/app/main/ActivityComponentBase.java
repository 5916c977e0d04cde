package app.main;

public abstract class ActivityComponentBase implements
        ActivityConfigurer, s.a.a.c.b.a, s.a.a.c.c.e.a, s.a.b.a {
}
