// Stand-in for the app's backend: the hosts service-one.example, service-two.example, api.lab-one.example and
// api.lab-two.example (and Paymob's two paths) served by one local HTTP server (JDK HttpServer + Gson). The app is
// pointed here by the system property chemist.server = baseUrl(); its HTTP layer keeps path and query. Requests are
// routed on the path (case folded, repeated slashes folded); Store does the work on its in-memory data.
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** One request: the query (names lower-cased, values decoded) and the JSON body (empty object if none). */
    public static final class Req {
        public final String method, path, contentType;
        public final Map<String, String> query;
        public final JsonObject body;
        public final byte[] raw;

        Req(String method, String path, Map<String, String> query, byte[] raw, String contentType) {
            this.method = method; this.path = path; this.query = query; this.raw = raw;
            this.contentType = contentType == null ? "" : contentType;
            JsonObject b = new JsonObject();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) b = JsonParser.parseString(text).getAsJsonObject();
            this.body = b;
        }
        /** A query parameter, its name matched ignoring case; "" if absent. */
        public String q(String name) { return query.getOrDefault(name.toLowerCase(Locale.ROOT), ""); }
    }

    /** A reply other than a JSON 200. */
    public record Reply(int status, String type, byte[] body) {
        Reply(int status, Object json) { this(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8)); }
    }

    /** A multipart part; a file is a part with a file name or a non-text content type. */
    public record Part(String name, String fileName, String contentType, byte[] bytes) {
        public boolean isFile() { return fileName != null || (contentType != null && !contentType.startsWith("text/plain")); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private volatile boolean verbose;
    private final AtomicInteger open = new AtomicInteger();

    private BackendServer(HttpServer http, Store store) {
        this.http = http; this.store = store;
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        Store s = store;
        // service-one.example:89
        on(s::login, "/API/Chemist/ChemistLogin2");
        on(s::chemistInfo, "/API/Chemist/GetChemistInfo");
        on(s::requestChangePassword, "/API/Chemist/RequestChangePassword");
        on(s::changePassword, "/API/Chemist/ChangePassword");
        on(s::chemistLocation, "/API/Chemist/SendChemistLocation");
        on(s::serverTime, "/API/Chemist/ServerTime");
        on(s::appVersion, "/API/Chemist/BrAppVersion");
        on(s::logout, "/API/Chemist/ChemistLogout");
        on(s::report, "/API/Chemist/getchemistreport2");
        on(s::activeVisits, "/API/Visits/GetChemistActiveVisits");
        on(s::todayVisits, "/API/Visits/GetChemistConfirmentTDYVisits2");
        on(s::pendingReply, "/API/Visits/ChemistPendingVisitResponse");
        on(s::clients, "/API/Visits/GetClientList");
        on(s::covidTestId, "/API/Visits/GetCovidAgIDInVisit");
        on(s::covidResult, "/API/Visits/SetCovidAgResults");
        on(s::covidAuth, "/API/Visits/UpdateCovidAgResultsAuth");
        on(s::receipt, "/API/Visits/getreciept");
        on(s::receiptPdf, "/API/Visits/visitReceipts");
        on(r -> s.upload(r, parts(r)), "/API/Visits/uploadDocument");
        on(s::branches, "/API/visits/GetChemistBranches");
        on(s::visitSamples, "/api/visits/getvisitsamples2");
        on(s::addPoints, "/api/visits/addpoints");
        on(s::cashBoxes, "/API/Payment/DogetUsercashbox");
        on(s::addCashBox, "/API/Payment/DoAdduserbox");
        on(s::addTransfer, "/API/Payment/DoAddusercashtranferreq");
        on(s::updateTransfer, "/API/Payment/DoUpdateboxTransferrequest");
        on(s::transfers, "/API/Payment/DoGetCashboxTransferrequests2");
        on(s::payment, "/API/Payment/DoPayment");
        // service-two.example:88 and api.lab-two.example:88 (same answers for the shared names)
        on(s::testPrices, "/service/LabService.svc/GetChemistTestList", "/service/ElborgService.svc/GetChemistTestList");
        on(s::companies, "/service/LabService.svc/GetChemistCompaniesList", "/service/ElborgService.svc/GetChemistCompaniesList");
        on(s::tariffs, "/service/LabService.svc/GetChemistTariffList", "/service/ElborgService.svc/GetChemistTariffList");
        // api.lab-one.example:89, running a visit
        on(s::visitDetails, "/API/Visits/GetChemistVisitPatientDetails4");
        on(s::arrived, "/API/Visits/updatearrivalflag");
        on(s::visitTests, "/API/visits/GetVisitTest2");
        on(s::preparations, "/API/visits/getvisitpreparations");
        on(s::survey, "/API/visits/GetVisitInsightSurvey");
        on(s::updateDoctor, "/API/visits/UpdateReferingDoctorrequest");
        on(s::surveyAnswers, "/API/visits/postInsightssurveyanswers");
        on(s::prepAnswer, "/API/visits/addpreparationanswer");
        on(s::collect, "/api/visits/collectV2");
        on(s::addTests, "/API/Visits/AddVisitTests");
        on(s::barcode, "/API/visits/AddpreprintedLink");
        on(s::points, "/API/Payment/GetPatientSummaryInfo");
        on(s::redeemOtp, "/API/Payment/DoGenerateRedeemOTP");
        on(s::redeem, "/API/Payment/DoCallbackRedeem");
        on(s::promo, "/API/Payment/applypromocode");
        on(s::cancelTest, "/API/visits/docancelvisittest");
        on(s::offers, "/api/visits/GetRecommendedProfiles");
        on(s::recommendations, "/API/Visits/GetRecommendedProfilesandtests");
        on(s::patientLocation, "/API/Visits/SetPatientLocation");
        on(s::addServices, "/API/visits/AddServicesAfterBooking");
        on(s::rejectedDocs, "/API/visits/GetRejectedDocs");
        on(s::paraSamples, "/API/visits/GetParaSamples");
        on(s::reassignPara, "/API/visits/ReassigneParaSamples");
        on(s::recollectPara, "/API/visits/RecollectParaSamples");
        on(s::kashierLink, "/API/visits/getKashierLink");
        on(s::kashierSms, "/API/visits/kashierSendSms");
        // api.lab-one.example:89, creating a visit
        on(s::schedule, "/API/Visits/getschedule");
        on(s::patients, "/API/visits/GetPatientInfo");
        on(s::titles, "/API/visits/GetPatientTitle");
        on(s::addPatient, "/API/visits/AddNewPatient");
        on(s::doctors, "/API/visits/GetDoctors");
        on(s::profiles, "/API/visits/getprofilelist");
        on(s::testList, "/API/visits/GetTestList");
        on(s::services, "/API/visits/getservices");
        on(s::servicesAfterBooking, "/API/visits/getServicesAfterBooking");
        on(s::addVisit, "/API/visits/AddVisit7");
        // Paymob (billing stand-in)
        on(s::paymobToken, "/api/auth/tokens");
        on(s::paymobOrder, "/api/ecommerce/orders");
    }

    private void on(Function<Req, Object> handler, String... paths) { for (String p : paths) routes.put(norm(p), handler); }

    static String norm(String path) {
        String p = path.toLowerCase(Locale.ROOT).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with a fresh store from /seed.json on the class path. */
    public static BackendServer start(int port) {
        try (InputStream seed = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (seed == null) throw new IllegalStateException("/seed.json is not on the class path (stubs/data)");
            BackendServer server = new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0), new Store(seed));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public Store store() { return store; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Requests received and not yet answered. */
    public int openRequests() { return open.get(); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.verbose = true;
        System.out.println("Backend stand-in on " + server.baseUrl() + " (set -Dchemist.server=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try { answer(ex); } finally { open.decrementAndGet(); }
    }

    private void answer(HttpExchange ex) throws IOException {
        Reply reply;
        // the target as sent: URI would read the "service" of "//service/..." as a host
        String target = ex.getRequestURI().toString().replaceFirst("(?i)^https?://[^/]*", "").replaceFirst("#.*", "");
        int qm = target.indexOf('?');
        String path = qm < 0 ? target : target.substring(0, qm);
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            Function<Req, Object> handler = routes.get(norm(path));
            if (handler == null) {
                reply = new Reply(404, Map.of("isSuccess", false, "errorMessage", "No endpoint " + path));
            } else {
                Req req = new Req(ex.getRequestMethod(), path, query(qm < 0 ? null : target.substring(qm + 1)), raw,
                    ex.getRequestHeaders().getFirst("Content-Type"));
                Object out;
                synchronized (store) { out = handler.apply(req); }
                reply = out instanceof Reply r ? r : new Reply(200, out);
            }
        } catch (JsonParseException | IllegalStateException e) {
            reply = new Reply(400, Map.of("isSuccess", false, "errorMessage", "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, Map.of("isSuccess", false, "errorMessage", String.valueOf(e)));
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + target + " -> " + reply.status());
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(decode(name).toLowerCase(Locale.ROOT), decode(value));
        }
        return q;
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static final Pattern NAME = Pattern.compile("(?i)\\bname=\"([^\"]*)\""), FILE = Pattern.compile("(?i)filename=\"([^\"]*)\""),
        TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$"), BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    /** The parts of a multipart body, whatever their names; a body of another type is one file part. */
    static List<Part> parts(Req r) {
        Matcher bm = BOUNDARY.matcher(r.contentType);
        if (!r.contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || !bm.find())
            return r.raw.length == 0 ? List.of() : List.of(new Part("body", r.q("filename").isEmpty() ? null : r.q("filename"), r.contentType, r.raw));
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(r.raw, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < r.raw.length && r.raw[start] == '-' && r.raw[start + 1] == '-') break; // closing delimiter
            int next = indexOf(r.raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) { at = next; continue; }
            String head = new String(r.raw, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int end = next >= 2 && r.raw[next - 2] == '\r' && r.raw[next - 1] == '\n' ? next - 2 : next;
            Matcher n = NAME.matcher(head), f = FILE.matcher(head), t = TYPE.matcher(head);
            parts.add(new Part(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, t.find() ? t.group(1) : null,
                Arrays.copyOfRange(r.raw, headEnd + 4, Math.max(headEnd + 4, end))));
            at = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
