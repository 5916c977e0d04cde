package app.main;

public abstract class ServiceComponentBase implements AppInitializer, s.a.a.c.c.b.b_2, s.a.b.a {
}
