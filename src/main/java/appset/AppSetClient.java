package appset;

/** A client of the app set service. */
public class AppSetClient implements client.Client {
    private final AppSetService service;

    public AppSetClient(AppSetService service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
