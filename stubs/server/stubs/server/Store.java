// Stand-in for the app's backend data and business rules (hosts service-one, service-two, api.lab-one, api.lab-two):
// an in-memory store seeded from stubs/data/seed.json and the work each endpoint does on it. Paymob, Kashier, SMS/OTP
// and loyalty-points redemption are billing services: they answer unpaid / refused. BackendServer routes to these methods.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.server.BackendServer.Reply;
import static stubs.server.BackendServer.Req;

public final class Store {
    static final Gson GSON = new Gson();
    static final long OA_BASE = LocalDate.of(1899, 12, 30).toEpochDay(); // OLE-Automation day 0
    static final Set<Integer> EXCLUSIVE = Set.of(4, 70, 206, 211, 229, 231, 232, 238, 273, 274, 280, 288, 289);
    static final String RECEIPT_KEY = "YOUR_16_BYTE_KEY"; // the key the app encrypts receipt links with

    // ---- records (seed keys = field names; transient fields are run-time state) ----
    static class Branch { int id, country, parent, priceList, processClass, lab; String name, overbook; }
    static class Chemist { int id, branch, country; List<Integer> branches; String email, password, name, address;
        transient String token, resetCode, location = ""; transient boolean loggedIn; }
    static class Employee { int id, branch; String name; }
    static class CashBox { long id; int chemist, branch, day; double cash; transient LocalDate date; transient double start; }
    static class Transfer { long id; int chemist, branch, target, day, status; double cash; transient LocalDate date; transient double at; }
    static class SampleType { int id; String name; }
    static class Test { int id, tat, sample, category; String name; double price; boolean covid; }
    static class Profile { int id; String name; List<Integer> tests; double price; }
    static class Service { int id; String name; double price; boolean afterBooking; }
    static class Customer { int cenCode, country; String name, company, type, address; }
    static class Tariff { int code, customer; String priceList; double factor; }
    static class Doctor { int id; String name; }
    static class Title { int id, gender, order; String name; }
    static class Patient { long id; int gender, title; double points;
        String first, second, last, mobile, birth, address = "", email = "", portalPassword = "", wallet; }
    static class Prep { int id; String name, nameEn; List<Integer> tests; }
    static class Option { int id; String ar, en; }
    static class Question { int id, type; String ar, en; List<Option> options; }
    static class Rec { int test; List<Integer> profiles = List.of(), tests = List.of(); }
    static class Promo { String code; double percent, value; int uses; }
    static class Sample { long id; int type, status, lab; String barcode = ""; transient long visit; }
    static class VisitTest { long id; int test; double list, amount; boolean collected, covidAuth; String covid = "";
        VisitTest(long id, int test, double list, double amount) { this.id = id; this.test = test; this.list = list; this.amount = amount; } }
    record Payment(double amount, int mode, long chemist, String ref) {}
    static class Visit { long id, number, booking, patient; int chemist, branch, customer, tariff, doctor, day, mandatoryDoc, msg;
        String status, time, comment = "", reply = "", promo = "", insuranceNumber = "", parent = "", delivery = "",
            registeredBy = "Call Center", location = "";
        List<Integer> tests, services; List<Sample> samples;
        boolean arrived, collected, paidInFull, docRejected, pointsAdded, surveyDone; double discount;
        transient LocalDate date; transient List<VisitTest> vt = new ArrayList<>(); transient List<Payment> payments = new ArrayList<>();
        transient Map<Integer, String> prepAnswers = new HashMap<>(), surveyAnswers = new HashMap<>(); }
    /** An uploaded document, as stored under its visit. */
    public record Doc(long visit, String field, String fileName, String contentType, byte[] bytes, Map<String, String> fields) {}
    static class Seed { List<String> versions; String companyName; List<Branch> branches; List<Chemist> chemists;
        List<Employee> employees; List<CashBox> cashBoxes; List<Transfer> transfers; List<SampleType> sampleTypes;
        List<Test> tests; List<Profile> profiles; List<Service> services; List<Customer> customers; List<Tariff> tariffs;
        List<Doctor> doctors; List<Title> titles; List<Patient> patients; List<Prep> prepQuestions; List<Question> survey;
        List<Rec> recommendations; List<Promo> promoCodes; List<Visit> visits; }

    final Seed d;
    final List<Doc> docs = new ArrayList<>();
    final List<String> events = new ArrayList<>();
    private long seq = 10_000; // ids of new visit tests, samples, boxes and transfers
    private final Random random = new Random();

    Store(InputStream seed) {
        d = GSON.fromJson(new InputStreamReader(seed, StandardCharsets.UTF_8), Seed.class);
        LocalDate today = LocalDate.now();
        for (CashBox b : d.cashBoxes) { b.date = today.plusDays(b.day); b.start = oa(b.date) + 0.3; }
        for (Transfer t : d.transfers) { t.date = today.plusDays(t.day); t.at = oa(t.date) + 0.4; }
        for (Visit v : d.visits) {
            v.date = today.plusDays(v.day);
            v.services = new ArrayList<>(v.services);
            for (int t : v.tests) addTest(v, test(t), tariff(v.tariff));
            v.samples = v.samples == null ? new ArrayList<>() : new ArrayList<>(v.samples);
            for (Sample s : v.samples) { s.visit = v.id; s.lab = branch(v.branch).lab; }
            if (v.collected) { v.vt.forEach(x -> x.collected = true); v.surveyDone = true; preps(v).forEach(p -> v.prepAnswers.put(p.id, "yes")); }
            if (v.paidInFull) v.payments.add(new Payment(fin(v), 1, v.chemist, "seed"));
        }
    }

    // ---- what tests may read directly ----
    /** The reset code last issued for that e-mail (the stand-in for the e-mail sent), or null. */
    public synchronized String resetCode(String email) { Chemist c = chemistByEmail(email); return c == null ? null : c.resetCode; }
    public synchronized List<Doc> documents(long visitId) { return docs.stream().filter(x -> x.visit == visitId).toList(); }
    public synchronized List<String> events() { return List.copyOf(events); }
    public synchronized double balance(long visitId) { return balance(find(d.visits, v -> v.id == visitId)); }
    /** Create visit: that chemist's visits on that day, each as visitState gives it plus its time, status and booking fields. */
    public synchronized List<Map<String, Object>> visitsOn(long chemistId, LocalDate day) {
        return d.visits.stream().filter(v -> v.chemist == chemistId && v.date.equals(day)).map(v -> { Map<String, Object> s = visitState(v.id);
            s.putAll(m("time", v.time, "status", v.status, "parent", v.parent, "delivery", v.delivery)); return s; }).toList();
    }
    /** Create visit: the patient stored with that mobile number (as GetPatientInfo answers it, plus title and address), or null. */
    public synchronized Map<String, Object> patientByMobile(String mobile) {
        Patient p = find(d.patients, x -> x.mobile.equals(mobile));
        if (p == null) return null;
        Map<String, Object> s = patientJson(p);
        s.putAll(m("title", p.title, "address", p.address));
        return s;
    }
    /** The samples of a visit as stored: id, type, barcode, status (para-sample STATUSID) and processing lab (branch). */
    public synchronized List<Map<String, Object>> samples(long visitId) {
        return find(d.visits, v -> v.id == visitId).samples.stream().map(x -> m("id", x.id, "type", x.type, "barcode", x.barcode,
            "status", x.status, "lab", x.lab)).toList();
    }
    /** The COVID-AG result of each such test of the visit, e.g. "Negative" or "Negative authorised" ("" if none set). */
    public synchronized List<String> covidResults(long visitId) {
        return find(d.visits, v -> v.id == visitId).vt.stream().filter(t -> test(t.test).covid)
            .map(t -> t.covid + (t.covidAuth ? " authorised" : "")).toList();
    }
    /** The patient's loyalty points (L12 totalPoints). */
    public synchronized double points(long patientId) { return patient(patientId).points; }
    /** A visit offer's status (P pending, C accepted, R rejected) and the chemist's reply; null if no such visit. */
    public synchronized List<String> offer(long visitId) { Visit v = find(d.visits, x -> x.id == visitId); return v == null ? null : List.of(v.status, v.reply); }
    /** Whether the chemist has a cash box for that day. */
    public synchronized boolean hasCashBox(long chemistId, LocalDate day) { return box(chemistId, day) != null; }
    /** Shifts the clock that ServerTime (S11) answers with, in ms; tests set it for a device date other than the server's. */
    public volatile long clockShiftMillis;
    /** The chemist's cash transfers in the order made: id, target, branch, date, cash and status (1 pending, 2 accepted, 3 cancelled). */
    public synchronized List<Map<String, Object>> cashTransfers(long chemistId) {
        return d.transfers.stream().filter(t -> t.chemist == chemistId).map(t -> m("id", t.id, "target", t.target, "branch", t.branch,
            "date", t.date, "cash", t.cash, "status", t.status)).toList();
    }
    /** A visit as stored: its details (the keys L1 answers) and what the visit flow stored on it; null if unknown. */
    public synchronized Map<String, Object> visitState(long visitId) {
        Visit v = find(d.visits, x -> x.id == visitId);
        if (v == null) return null;
        Map<String, Object> s = detail(v);
        s.putAll(m("arrived", v.arrived, "location", v.location, "doctor", v.doctor, "tests", v.vt.stream().map(t -> t.test).toList(),
            "services", List.copyOf(v.services), "prepAnswers", Map.copyOf(v.prepAnswers), "surveyAnswers", Map.copyOf(v.surveyAnswers),
            "collected", v.collected));
        return s;
    }
    /** A new visit of today at that time (HH:mm) copied from a seeded one (chemist, patient, tests, services), nothing done
     *  yet: a visit that no other test touches. Returns its id. */
    public synchronized long copyVisit(long visitId, String time) {
        Visit s = find(d.visits, x -> x.id == visitId), v = new Visit();
        v.id = d.visits.stream().mapToLong(x -> x.id).max().orElse(1000) + 1;
        v.number = d.visits.stream().mapToLong(x -> x.number).max().orElse(240000) + 1;
        v.booking = d.visits.stream().mapToLong(x -> x.booking).max().orElse(55000) + 1;
        v.msg = d.visits.stream().mapToInt(x -> x.msg).max().orElse(9000) + 1;
        v.chemist = s.chemist; v.status = "C"; v.date = LocalDate.now(); v.time = time; v.patient = s.patient; v.branch = s.branch;
        v.customer = s.customer; v.tariff = s.tariff; v.doctor = s.doctor; v.comment = s.comment; v.mandatoryDoc = s.mandatoryDoc;
        v.insuranceNumber = s.insuranceNumber; v.services = new ArrayList<>(s.services); v.samples = new ArrayList<>();
        for (int t : s.tests != null ? s.tests : s.vt.stream().map(x -> x.test).toList()) addTest(v, test(t), tariff(v.tariff));
        d.visits.add(v);
        return v.id;
    }

    // ---- helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static <T> T find(List<T> l, Predicate<T> p) { for (T t : l) if (p.test(t)) return t; return null; }
    static double r2(double x) { return Math.round(x * 100) / 100.0; }
    static long num(String s) { try { return (long) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return -1; } }
    static long oa(LocalDate d) { return d.toEpochDay() - OA_BASE; }
    static double now() { return oa(LocalDate.now()) + LocalTime.now().toSecondOfDay() / 86400.0; } // OLE-Automation date and time
    static String dbl(long id) { return String.valueOf((double) id); } // "18.0", as the create-visit lists carry ids
    static String dt(LocalDate d, String hhmm) { return d + "T" + hhmm + ":00"; }
    static final DateTimeFormatter DMY = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("d-MMM-yyyy").toFormatter(Locale.ENGLISH);
    /** A day written as yyyy-MM-dd[...], an OLE-Automation day number, or dd-MMM-yyyy; null if none. */
    static LocalDate day(String s) {
        s = s.trim();
        try {
            if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(s.substring(0, 10));
            if (s.matches("\\d+(\\.\\d*)?")) return LocalDate.ofEpochDay(OA_BASE + (long) Double.parseDouble(s));
            return LocalDate.parse(s, DMY);
        } catch (RuntimeException e) { return null; }
    }
    static JsonElement el(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) if (o.has(k)) return o.get(k);
        for (String k : keys) for (var e : o.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
        return null;
    }
    /** The value under the first key present (exact, then ignoring case), as text; "" if absent or null. */
    static String s(JsonObject o, String... keys) {
        JsonElement e = el(o, keys);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static long n(JsonObject o, String... keys) { return num(s(o, keys)); }
    static JsonObject o(JsonObject o, String key) { JsonElement e = el(o, key); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
    static JsonArray a(JsonObject o, String key) { JsonElement e = el(o, key); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    static Map<String, Object> ok(Object... kv) { Map<String, Object> r = m(kv); r.putIfAbsent("isSuccess", true); r.putIfAbsent("errorMessage", ""); return r; }
    static Map<String, Object> fail(String why, Object... kv) { Map<String, Object> r = m(kv); r.put("isSuccess", false); r.putIfAbsent("errorMessage", why); return r; }

    Chemist chemist(long id) { return find(d.chemists, c -> c.id == id); }
    Chemist chemistByEmail(String e) { return find(d.chemists, c -> c.email.equalsIgnoreCase(e.trim())); }
    Branch branch(long id) { return find(d.branches, b -> b.id == id); }
    Test test(long id) { return find(d.tests, t -> t.id == id); }
    Profile profile(long id) { return find(d.profiles, p -> p.id == id); }
    Service service(long id) { return find(d.services, x -> x.id == id); }
    Customer customer(long id) { return find(d.customers, c -> c.cenCode == id); }
    Tariff tariff(long code) { return find(d.tariffs, t -> t.code == code); }
    Patient patient(long id) { return find(d.patients, p -> p.id == id); }
    Doctor doctor(long id) { return find(d.doctors, x -> x.id == id); }
    Employee employee(long id) { return find(d.employees, x -> x.id == id); }
    SampleType sampleType(long id) { return find(d.sampleTypes, x -> x.id == id); }
    /** A visit by its code (String(VISITID), "1001" or "1001.0"), or by its visit number. */
    Visit visit(String code) {
        long id = num(code);
        Visit v = find(d.visits, x -> x.id == id);
        return v != null ? v : find(d.visits, x -> x.number == id);
    }
    Sample sample(long id) { for (Visit v : d.visits) for (Sample s : v.samples) if (s.id == id) return s; return null; }
    VisitTest visitTest(long id) { for (Visit v : d.visits) for (VisitTest t : v.vt) if (t.id == id) return t; return null; }
    CashBox box(long chemist, LocalDate date) { return find(d.cashBoxes, b -> b.chemist == chemist && b.date.equals(date)); }
    boolean transferPending(long chemist, LocalDate date) { return find(d.transfers, t -> t.chemist == chemist && t.status == 1 && t.date.equals(date)) != null; }
    String testName(Test t) { return t.name.split("#")[0]; }
    double amount(double list, Tariff f) { return r2(list * (f == null ? 1 : f.factor)); }
    void addTest(Visit v, Test t, Tariff f) { v.vt.add(new VisitTest(++seq, t.id, t.price, amount(t.price, f))); }
    List<Prep> preps(Visit v) { return d.prepQuestions.stream().filter(p -> v.vt.stream().anyMatch(t -> p.tests.contains(t.test))).toList(); }

    double total(Visit v) { return r2(v.vt.stream().mapToDouble(t -> t.list).sum() + v.services.stream().mapToDouble(x -> service(x).price).sum()); }
    double insurance(Visit v) { return r2(v.vt.stream().mapToDouble(t -> t.list - t.amount).sum()); }
    double fin(Visit v) { return r2(Math.max(0, total(v) - insurance(v) - v.discount)); }
    double paid(Visit v) { return r2(v.payments.stream().mapToDouble(Payment::amount).sum()); }
    double balance(Visit v) { return r2(fin(v) - paid(v)); }
    int slot(String hhmm) { LocalTime t = LocalTime.parse(hhmm); return (t.getHour() * 60 + t.getMinute() - 420) / 30; }
    String patName(Patient p) { return p.first + " " + p.second + " " + p.last; }

    /** A row of the visit lists: ChemistVisit and NotificationItem together. */
    Map<String, Object> row(Visit v) {
        Patient p = patient(v.patient);
        String service = v.services.stream().filter(x -> Set.of(404, 405, 406, 416).contains(x)).findFirst()
            .or(() -> v.services.stream().findFirst()).map(String::valueOf).orElse("0");
        return m("VisitCode", String.valueOf(v.id), "TestCode", (int) paid(v), "ServiceCode", service, "MsgID", v.msg,
            "AlertDescription", v.vt.stream().map(t -> testName(test(t.test))).collect(Collectors.joining(" + ")),
            "AlertAnswer", v.reply, "AlertStatus", v.status, "ActiveFlag", v.collected ? "0" : "1",
            "VisitDT", dt(v.date, v.time), "VisitTime", v.time + ":00", "VstCenCode", v.customer, "VstMobile", p.mobile,
            "PatName", patName(p), "PatAddress", p.address, "flag", v.status.equals("P") ? 1 : 0, "VstTotalRate", fin(v));
    }

    /** VisitDetail: every one of its 40 fields. */
    Map<String, Object> detail(Visit v) {
        Patient p = patient(v.patient); Branch b = branch(v.branch); Customer c = customer(v.customer); Tariff t = tariff(v.tariff);
        Title title = find(d.titles, x -> x.id == p.title); Doctor doc = doctor(v.doctor); LocalTime time = LocalTime.parse(v.time);
        boolean prepsDone = preps(v).stream().allMatch(q -> v.prepAnswers.containsKey(q.id));
        return m("VSTPATCODE", String.valueOf(p.id), "PATTITLE", title == null ? "" : title.name, "PATNAME", patName(p),
            "COMMENTTEXT", v.comment, "GENDERID", (double) p.gender,
            "AGEYEARS", (double) Period.between(LocalDate.parse(p.birth), LocalDate.now()).getYears(),
            "MANDATORYDOCUMENT", (double) v.mandatoryDoc, "CUSTOMERNAME", c.name, "CUSTOMERID", (double) c.cenCode,
            "VSTADDRESS", p.address, "BOOKINGID", (double) v.booking, "VISITID", (double) v.id, "VISITNUMBER", (double) v.number,
            "PREPARATIONASNWEREDFLAG", prepsDone ? 1.0 : 0.0, "NATIONALITYCODE", "EG", "VSTDATE", dt(v.date, "00:00"),
            "VSTTESTPRICE", total(v), "VSTBALANCE", balance(v), "VSTRECEIVED", paid(v), "REASON", 0.0, "VSTEMAIL", p.email,
            "VSTMOBILE", p.mobile, "TELEPHONE", p.mobile, "VSTTIME", time.getHour() + time.getMinute() / 60.0,
            "COUNTRYCODE", (double) b.country, "BRANCHID", (double) b.id, "BRANCHNAME", b.name,
            "REGISTERINGEMPLOYEENAME", v.registeredBy, "REFERINGDOCTOR", doc == null ? "" : doc.name,
            "PATIENTTYPEID", (double) v.tariff, "PATIENTTYPENAME", t.priceList, "PATIENTFINALVALUE", fin(v),
            "TOTALVALUE", total(v), "INSURANCEVALUE", insurance(v), "DISCOUNTVALUE", v.discount, "PAIDVALUE", paid(v),
            "REMAININGVALUE", balance(v), "INSURANCENUMBER", v.insuranceNumber, "PROMO_CODE", v.promo,
            "VISITPATIENTTYPEID", (double) v.tariff);
    }

    // ==== service-one: chemist ====
    Object login(Req r) { // S1
        Chemist c = chemistByEmail(s(r.body, "username"));
        if (c == null || !c.password.equals(s(r.body, "password"))) return m("ChemistId", 0, "errorMessage", true, "isSuccess", false);
        c.token = s(r.body, "DeviceToken"); c.loggedIn = true; events.add("login " + c.id);
        return m("ChemistId", c.id, "errorMessage", false, "isSuccess", true);
    }
    Object chemistInfo(Req r) { // S2
        Chemist c = chemist(num(r.q("ChemistID")));
        if (c == null) return m("ChemistInfo", List.of(), "errorMessage", true, "isSuccess", false);
        Branch b = branch(c.branch);
        return m("ChemistInfo", List.of(m("EmpName", c.name, "EmpAddress", c.address, "BranchName", b.name, "BranchId", b.id,
            "CountryCode", c.country)), "errorMessage", false, "isSuccess", true);
    }
    Object requestChangePassword(Req r) { // S3: logged-in change (userid/oldpassowrd) or forgotten-password code
        if (el(r.body, "userid", "oldpassowrd") != null) {
            Chemist c = chemist(n(r.body, "userid")); String nw = s(r.body, "newpassowrd");
            if (c == null || !c.password.equals(s(r.body, "oldpassowrd"))) return fail("Wrong old password");
            if (nw.isBlank()) return fail("The new password is empty");
            c.password = nw; events.add("password-changed " + c.id);
            return ok();
        }
        Chemist c = chemistByEmail(s(r.body, "email"));
        if (c == null) return new Reply(404, fail("No chemist has this e-mail"));
        c.resetCode = String.format("%06d", random.nextInt(1_000_000));
        events.add("reset-code " + c.email + " " + c.resetCode); // the e-mail the real service would send
        return ok();
    }
    Object changePassword(Req r) { // S4: email carries the reset code
        String code = s(r.body, "email").trim(), pw = s(r.body, "password");
        Chemist c = code.isEmpty() ? null : find(d.chemists, x -> code.equals(x.resetCode));
        if (c == null) return fail("Invalid reset code");
        if (pw.isBlank() || !pw.equals(s(r.body, "RestPassword"))) return fail("The passwords do not match");
        c.password = pw; c.resetCode = null; events.add("password-reset " + c.id);
        return ok();
    }
    Object chemistLocation(Req r) { // S5
        Chemist c = chemist(n(r.body, "ChemistID"));
        if (c == null) return m("errorMessage", true, "isSuccess", false);
        c.location = s(r.body, "latitude") + "," + s(r.body, "longitude"); events.add("location " + c.id + " " + c.location);
        return m("errorMessage", false, "isSuccess", true);
    }
    Object serverTime(Req r) { // S11
        long now = System.currentTimeMillis() + clockShiftMillis;
        return m("unixTime", now, "timeStamp", Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate().toString());
    }
    Object appVersion(Req r) { return m("isVersionSupported", d.versions.contains(r.q("version").trim())); } // S12
    Object logout(Req r) { // S13
        Chemist c = chemist(n(r.body, "ChemistId"));
        if (c == null) return fail("Unknown chemist");
        c.loggedIn = false; c.token = null; events.add("logout " + c.id);
        return ok();
    }
    Object branches(Req r) { // S8
        Chemist c = chemist(n(r.body, "ChemistId"));
        if (c == null) return fail("Unknown chemist", "ChemistBranches", List.of());
        return ok("ChemistBranches", c.branches.stream().map(this::branch).map(b -> m("PHLEBOTOMISTID", (double) c.id,
            "COUNTRYCODE", (double) b.country, "BRANCHID", (double) b.id, "BRANCHNAME", b.name, "PARENTBRANCHID", (double) b.parent,
            "BRANCHPRICELISTID", (double) b.priceList, "BRANCHPROCESSCENTERCLASSID", (double) b.processClass)).toList());
    }

    // ==== service-one: visits lists and offers ====
    Object activeVisits(Req r) { // S6: P = offers, C = accepted and not yet collected
        long id = num(r.q("ChemistID")); String st = r.q("visitStatus").toUpperCase(Locale.ROOT);
        List<Map<String, Object>> rows = d.visits.stream().filter(v -> v.chemist == id && v.status.equals(st) && !v.collected)
            .sorted(Comparator.comparing((Visit v) -> v.date).thenComparing(v -> v.time)).map(this::row).toList();
        return m("ChemistActiveVisists", rows, "errorMessage", false, "isSuccess", chemist(id) != null);
    }
    Object todayVisits(Req r) { // S7: accepted, today, not yet collected
        long id = num(r.q("ChemistID")); LocalDate today = LocalDate.now();
        return m("ChemistConfirmedTDYVisits", d.visits.stream().filter(v -> v.chemist == id && v.status.equals("C")
                && v.date.equals(today) && !v.collected).sorted(Comparator.comparing(v -> v.time)).map(this::row).toList(),
            "errorMessage", "", "isSuccess", chemist(id) != null);
    }
    Object pendingReply(Req r) { // S18: C accepts the offer, R rejects it with a reason
        Visit v = visit(s(r.body, "visitCode")); String st = s(r.body, "alertStatus").toUpperCase(Locale.ROOT);
        if (v == null || !v.status.equals("P")) return fail("No pending offer for this visit");
        if (!s(r.body, "messageID").isBlank() && n(r.body, "messageID") != v.msg) return fail("Unknown message");
        if (!st.equals("C") && !st.equals("R")) return fail("alertStatus must be C or R");
        v.status = st; v.reply = s(r.body, "replay");
        return ok();
    }

    // ==== service-one: cash box ====
    Map<String, Object> boxJson(CashBox b) {
        return m("id", (double) b.id, "USERID", (double) b.chemist, "BRANCHID", (double) b.branch, "DAYDATE", (double) oa(b.date),
            "STARTTIME", b.start, "CASHVALUE", b.cash, "ENDTIME", 0.0);
    }
    CashBox openBox(Chemist c, LocalDate date) {
        CashBox b = box(c.id, date);
        if (b == null) {
            b = new CashBox(); b.id = ++seq; b.chemist = c.id; b.branch = c.branch; b.date = date; b.start = now();
            d.cashBoxes.add(b);
        }
        return b;
    }
    Object cashBoxes(Req r) { // S9
        long id = n(r.body, "userid"); LocalDate date = day(s(r.body, "date"));
        if (chemist(id) == null || date == null) return fail("Unknown chemist or date", "boxes", List.of());
        CashBox b = box(id, date);
        return ok("boxes", b == null ? List.of() : List.of(boxJson(b)));
    }
    Object addCashBox(Req r) { // S10
        Chemist c = chemist(n(r.body, "userid")); LocalDate date = day(s(r.body, "date"));
        if (c == null || date == null) return fail("Unknown chemist or date", "boxes", List.of(), "cashbox", List.of());
        CashBox b = openBox(c, date);
        return ok("boxes", List.of(boxJson(b)), "cashbox", List.of(b.id));
    }
    Object addTransfer(Req r) { // S14
        Chemist c = chemist(n(r.body, "useridin")); Employee e = employee(n(r.body, "tARGETUSERCODE"));
        LocalDate date = day(s(r.body, "dAYDATEIN")); double cash = n(r.body, "cASHVALUEIN");
        Branch b = branch(n(r.body, "bRANCHIDIN")); CashBox box = c == null || date == null ? null : box(c.id, date);
        String why = c == null ? "Unknown chemist" : e == null ? "Unknown target employee" : b == null ? "Unknown branch"
            : box == null ? "No cash box for that day" : cash <= 0 || cash > box.cash ? "The amount is not in the cash box"
            : transferPending(c.id, date) ? "A transfer of that day is still pending" : null;
        if (why != null) return fail(why, "result", List.of(0));
        Transfer t = new Transfer(); t.id = ++seq; t.chemist = c.id; t.branch = b.id; t.target = e.id; t.date = date;
        t.cash = cash; t.status = 1; t.at = now();
        d.transfers.add(t);
        return ok("result", List.of(1));
    }
    Object updateTransfer(Req r) { // S15: status 3 cancels (result -1), 2 accepts (result 1)
        Transfer t = find(d.transfers, x -> x.id == n(r.body, "requistid")); long st = n(r.body, "status");
        if (t == null || t.status != 1 || (st != 2 && st != 3)) return fail("No pending transfer to update", "result", List.of(0));
        t.status = (int) st;
        if (st == 2) { CashBox b = box(t.chemist, t.date); if (b != null) b.cash = r2(b.cash - t.cash); }
        return ok("result", List.of(st == 3 ? -1 : 1));
    }
    Object transfers(Req r) { // S16: the arrival gate reads STATUS 1.0 as pending
        long id = n(r.body, "userid"); LocalDate date = day(s(r.body, "date"));
        if (chemist(id) == null || date == null) return fail("Unknown chemist or date", "requests", List.of());
        return ok("requests", d.transfers.stream().filter(t -> t.chemist == id && t.date.equals(date)).map(t -> m(
            "id", (double) t.id, "branchid", (double) t.branch, "SOURCEUSERID", (double) t.chemist, "TARGETUSERID", (double) t.target,
            "DAYDATE", (double) oa(t.date), "CASHVALUE", t.cash, "REQUESTDATETIME", t.at, "STATUS", (double) t.status,
            "TARGETUSERNAME", employee(t.target).name, "BRANCHNAME", branch(t.branch).name)).toList());
    }

    // ==== service-one: payment, points, samples, COVID-AG, report ====
    Object payment(Req r) { // S23: records cash (mode 1, into today's cash box) or card (mode 3) against the balance
        Visit v = visit(s(r.body, "vstCode_1", "visitCode")); long mode = n(r.body, "mode_5", "paymentMethod");
        double amount; try { amount = Double.parseDouble(s(r.body, "amount_4", "amount").trim()); } catch (RuntimeException e) { amount = -1; }
        String why = v == null ? "Unknown visit" : amount < 0 ? "Invalid amount" : mode != 1 && mode != 3 ? "Unknown payment mode"
            : amount > balance(v) + 0.001 ? "The amount is more than the balance" : null;
        if (why != null) return fail(why);
        Chemist c = chemist(n(r.body, "chmistName", "operationId"));
        if (c == null) c = chemist(v.chemist);
        v.payments.add(new Payment(r2(amount), (int) mode, c.id, s(r.body, "cenCode", "branchCode")));
        if (mode == 1 && amount > 0) { CashBox b = openBox(c, LocalDate.now()); b.cash = r2(b.cash + amount); }
        events.add("payment " + v.id + " " + amount + " mode " + mode);
        return ok();
    }
    Object addPoints(Req r) { // S24: one point per 10 paid, once per visit
        Visit v = visit(s(r.body, "visitid"));
        if (v == null || v.pointsAdded) return fail(v == null ? "Unknown visit" : "Points already added");
        Patient p = patient(v.patient);
        if (p.wallet == null) return fail("The patient has no loyalty wallet");
        p.points += Math.floor(paid(v) / 10); v.pointsAdded = true;
        return ok();
    }
    List<Map<String, Object>> samplesJson(Visit v) {
        return v.samples.stream().map(x -> m("ID", (double) x.id, "SAMPLETYPEID", (double) x.type, "NAME", sampleType(x.type).name,
            "PROCESSINGBRANCH", branch(x.lab).name, "VISITID", (double) v.id)).toList();
    }
    Object visitSamples(Req r) { // S17
        Visit v = visit(s(r.body, "visitid"));
        return v == null ? fail("Unknown visit", "samples", List.of()) : ok("samples", samplesJson(v));
    }
    VisitTest covidTest(Visit v) { return v == null ? null : find(v.vt, t -> test(t.test).covid); }
    Object covidTestId(Req r) { // S20: by visit number
        VisitTest t = covidTest(visit(s(r.body, "VisitNumber")));
        return t == null ? fail("No COVID-AG test in this visit", "TestVisitID", 0) : ok("TestVisitID", t.id);
    }
    Object covidResult(Req r) { // S21
        VisitTest t = visitTest(n(r.body, "VisitTestID")); String val = s(r.body, "Value").trim();
        if (t == null || !test(t.test).covid) return fail("Unknown COVID-AG test");
        if (!val.equalsIgnoreCase("Negative") && !val.equalsIgnoreCase("Positive")) return fail("Value must be Negative or Positive");
        t.covid = val.substring(0, 1).toUpperCase() + val.substring(1).toLowerCase(); t.covidAuth = false;
        return ok();
    }
    Object covidAuth(Req r) { // S22
        VisitTest t = visitTest(n(r.body, "TestVisitID"));
        if (t == null || t.covid.isEmpty()) return fail("No result to authorise");
        t.covidAuth = true;
        return ok();
    }
    Object report(Req r) { // S25
        long id = n(r.body, "chemistid"); LocalDate from = day(s(r.body, "fromdate")), to = day(s(r.body, "todate"));
        if (chemist(id) == null || from == null || to == null) return fail("Unknown chemist or dates", "ChemistReportlist", List.of());
        return ok("ChemistReportlist", d.visits.stream().filter(v -> v.chemist == id && v.status.equals("C")
            && !v.date.isBefore(from) && !v.date.isAfter(to)).map(v -> {
                Patient p = patient(v.patient); Branch b = branch(v.branch);
                return m("VISITID", (double) v.id, "PATIENTID2", (double) v.number, "FIRSTNAME", patName(p),
                    "SECONDNAME", p.id + "#" + p.mobile + "#" + p.id, "LASTNAME", p.portalPassword, "PATIENTFINALVALUE", fin(v),
                    "PAIDVALUE", paid(v), "REMAININGVALUE", String.valueOf(balance(v)), "VISIT_DATE", dt(v.date, v.time),
                    "BRANCHNAME", b.name, "BRANCHID", b.id, "COMPANYID", 15, "COMPANYNAME", d.companyName,
                    "VisitTestsList", v.vt.stream().map(t -> {
                        Sample x = find(v.samples, sm -> sm.type == test(t.test).sample);
                        return m("TESTNAME", testName(test(t.test)) + "|" + (x == null ? "" : x.barcode), "TESTID", t.test, "VISITTESTID", (double) t.id);
                    }).toList(), "APPROVALST", v.collected ? "Collected" : v.arrived ? "Arrived" : "Booked");
            }).toList());
    }
    List<String> receiptLines(Visit v) {
        Patient p = patient(v.patient);
        List<String> l = new ArrayList<>(List.of(d.companyName + " - receipt", "Visit " + v.id + " (number " + v.number + ") on " + v.date,
            "Patient: " + patName(p), "Branch: " + branch(v.branch).name));
        v.vt.forEach(t -> l.add(testName(test(t.test)) + ": " + t.amount));
        v.services.forEach(x -> l.add(service(x).name + ": " + service(x).price));
        l.addAll(List.of("Discount: " + v.discount, "Total: " + fin(v), "Paid: " + paid(v), "Balance: " + balance(v)));
        return l;
    }
    Object receipt(Req r) { // S26
        Visit v = visit(s(r.body, "visitid"));
        if (v == null) return fail("Unknown visit", "receipt", "", "receipt2", "");
        return ok("receipt", String.join("\n", receiptLines(v)), "receipt2", patName(patient(v.patient)));
    }
    Object receiptPdf(Req r) { // S27: vst and a are the visit and patient ids, encrypted by the app
        Visit v; long pat;
        try { v = visit(decrypt(r.q("vst"))); pat = num(decrypt(r.q("a"))); } catch (Exception e) { v = null; pat = -1; }
        if (v == null || v.patient != pat) return new Reply(404, "text/plain", "No such receipt".getBytes(StandardCharsets.UTF_8));
        return new Reply(200, "application/pdf", pdf(receiptLines(v)));
    }
    static String decrypt(String text) throws Exception {
        String b64 = text.replace('$', '=').replace('<', '/').replace('>', '+').replaceAll("\\s", "");
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(RECEIPT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(c.doFinal(Base64.getDecoder().decode(b64)), StandardCharsets.UTF_8);
    }
    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String l : lines) text.append('(').append(l.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"); List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { at.add(pdf.length()); pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        at.forEach(x -> pdf.append(String.format("%010d 00000 n \n", x)));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
    Object upload(Req r, List<BackendServer.Part> parts) { // S28: the file parts are stored under the visit a field names
        Map<String, String> fields = new LinkedHashMap<>(r.query);
        parts.stream().filter(p -> !p.isFile()).forEach(p -> fields.put(p.name(), new String(p.bytes(), StandardCharsets.UTF_8).trim()));
        Visit v = fields.entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().toLowerCase().matches(".*(vst|visit).*") ? 0 : 1))
            .map(e -> find(d.visits, x -> x.id == num(e.getValue()))).filter(Objects::nonNull).findFirst().orElse(null);
        List<BackendServer.Part> files = parts.stream().filter(BackendServer.Part::isFile).toList();
        if (v == null || files.isEmpty()) return fail(v == null ? "No field names a known visit" : "No file in the upload", "receipt", "", "receipt2", "");
        for (BackendServer.Part p : files) docs.add(new Doc(v.id, p.name(), p.fileName(), p.contentType(), p.bytes(), Map.copyOf(fields)));
        v.docRejected = false;
        if (v.mandatoryDoc == -1) v.mandatoryDoc = 1;
        return ok("receipt", String.valueOf(documents(v.id).size()), "receipt2", files.stream().map(BackendServer.Part::fileName).collect(Collectors.joining(",")));
    }
    Object clients(Req r) { // S19
        long country = r.q("CountryID").isBlank() ? n(r.body, "CountryID") : num(r.q("CountryID"));
        return ok("ClientList", d.customers.stream().filter(c -> country <= 0 || c.country == country)
            .map(c -> m("CenCode", c.cenCode, "CenName", c.name, "CenAddress", c.address)).toList());
    }

    // ==== service-two (and api.lab-two): companies, tariffs, prices ====
    Object companies(Req r) { // T2, V1 (CenCode as a number reads as Long and as String)
        String q = s(r.body, "SearchQuery").trim().toLowerCase(Locale.ROOT);
        return m("errorMessage", false, "isSuccess", true, "AllCompanies", d.customers.stream().filter(c -> q.isEmpty()
            || (c.name + " " + c.company + " " + c.cenCode).toLowerCase(Locale.ROOT).contains(q))
            .map(c -> m("CenCode", c.cenCode, "ClientName", c.name, "CompanyName", c.company, "Type", c.type)).toList());
    }
    Object tariffs(Req r) { // T3, V2
        Customer c = customer(n(r.body, "CenCode"));
        if (c == null) return m("errorMessage", true, "isSuccess", false, "AllTariffes", List.of());
        return m("errorMessage", false, "isSuccess", true, "AllTariffes", d.tariffs.stream().filter(t -> t.customer == c.cenCode)
            .map(t -> m("TariffCode", t.code, "ClientName", c.name, "PriceList", t.priceList)).toList());
    }
    Object testPrices(Req r) { // T1
        Tariff t = tariff(n(r.body, "TariffCode"));
        if (t == null) return fail("Unknown tariff", "AllTestPrices", List.of());
        return ok("AllTestPrices", d.tests.stream().map(x -> m("ID", x.id, "PatientAmount", amount(x.price, t),
            "PriceList", t.priceList, "TAT", x.tat, "TestName", testName(x))).toList());
    }

    // ==== api.lab-one: running a visit ====
    Object visitDetails(Req r) { // L1
        Visit v = visit(r.q("visitCode"));
        return v == null ? m("ChemistVisitPatientDetails", List.of(), "errorMessage", true, "isSuccess", false)
            : m("ChemistVisitPatientDetails", List.of(detail(v)), "errorMessage", false, "isSuccess", true);
    }
    static Map<String, Object> yes(Object... kv) { Map<String, Object> r = m(kv); r.put("errorMessage", false); r.put("isSuccess", true); return r; }
    static Map<String, Object> no(Object... kv) { Map<String, Object> r = m(kv); r.put("errorMessage", true); r.put("isSuccess", false); return r; }
    Object arrived(Req r) { // L2: refused while a transfer of the chemist for today is pending
        Visit v = visit(s(r.body, "VisitID")); long c = n(r.body, "ChemistID");
        if (v == null || !v.status.equals("C") || v.chemist != c || transferPending(c, LocalDate.now())) return no();
        v.arrived = true;
        return yes();
    }
    Object visitTests(Req r) { // L3
        Visit v = visit(s(r.body, "VisitCode"));
        if (v == null) return no("VisitTestsList", List.of());
        return yes("VisitTestsList", v.vt.stream().map(t -> m("TESTNAME", testName(test(t.test)), "TESTID", (double) t.test,
            "VISITTESTID", (double) t.id)).toList());
    }
    Object preparations(Req r) { // L4: the questions of the visit's tests not answered yet
        Visit v = visit(s(r.body, "VisitID"));
        if (v == null) return no("VisitpreparationsList", List.of());
        return yes("VisitpreparationsList", preps(v).stream().filter(p -> !v.prepAnswers.containsKey(p.id))
            .map(p -> m("PREPERATIONID", (double) p.id, "NAME", p.name, "NAMEEN", p.nameEn)).toList());
    }
    Object prepAnswer(Req r) { // L8: 779 (fasting) must be answered yes
        Visit v = visit(s(r.body, "VISITIDIN")); long q = n(r.body, "PREPARATIONIDIN"); String a = s(r.body, "ANSWERIN").trim();
        boolean good = v != null && preps(v).stream().anyMatch(p -> p.id == q) && !a.isEmpty() && (q != 779 || a.equalsIgnoreCase("yes"));
        if (good) v.prepAnswers.put((int) q, a);
        Map<String, Object> res = good ? yes() : no();
        res.put("VisitpreparationsList", List.of(m("TRANSACTIONRESULT", good ? "1" : "0")));
        return res;
    }
    Object survey(Req r) { // L5: empty once the visit's survey is answered
        Visit v = visit(s(r.body, "visitid"));
        if (v == null) return no("questions", List.of());
        return yes("questions", v.surveyDone ? List.of() : d.survey.stream().map(q -> m("ID", q.id, "QUESTIONTYPE", q.type,
            "ARABICQUESTIONTEXT", q.ar, "ENGLISHQUESTIONTEXT", q.en, "HCFLAG", 1, "ACTIVE", 1, "PARENTID", 0, "SCANFLAG", 0,
            "AnsweOptions", q.options.stream().map(o -> m("ID", o.id, "QUESTIONED", q.id, "ARABICANSWER", o.ar,
                "ENGLISHANSWER", o.en, "ACTIVE", 1)).toList())).toList());
    }
    Object surveyAnswers(Req r) { // L7: every question, answered by its type
        Visit v = visit(s(r.body, "visitid")); Map<Integer, String> answers = new HashMap<>();
        for (JsonElement e : a(r.body, "Questions")) answers.put((int) n(e.getAsJsonObject(), "questionid"), s(e.getAsJsonObject(), "answer").trim());
        if (v == null || v.surveyDone) return no();
        for (Question q : d.survey) {
            String ans = answers.get(q.id);
            Set<String> ids = q.options.stream().map(o -> String.valueOf(o.id)).collect(Collectors.toSet());
            boolean good = ans != null && !ans.isEmpty() && switch (q.type) {
                case 2 -> ans.equals("0") || ans.equals("1");
                case 3 -> ids.contains(ans);
                case 4 -> Arrays.stream(ans.split(",")).map(String::trim).allMatch(ids::contains);
                default -> true;
            };
            if (!good) return no();
        }
        v.surveyAnswers.putAll(answers); v.surveyDone = true;
        return yes();
    }
    Object updateDoctor(Req r) { // L6
        Visit v = visit(s(r.body, "visitid")); Doctor doc = doctor(n(r.body, "doctorid"));
        if (v == null || doc == null) return no();
        v.doctor = doc.id;
        return yes();
    }
    Object collect(Req r) { // L9: marks the chosen tests collected and makes one sample per sample type (repeatable)
        Visit v = visit(s(r.body, "visitid")); List<Long> ids = new ArrayList<>();
        for (JsonElement e : a(r.body, "visitTestIdList")) ids.add(num(e.getAsString()));
        if (v == null || !v.status.equals("C") || ids.isEmpty() || !ids.stream().allMatch(i -> find(v.vt, t -> t.test == i) != null))
            return no("SampleList2", List.of());
        Set<Integer> types = new LinkedHashSet<>();
        for (VisitTest t : v.vt) if (ids.contains((long) t.test)) { t.collected = true; types.add(test(t.test).sample); }
        for (int type : types) if (find(v.samples, x -> x.type == type) == null) {
            Sample x = new Sample(); x.id = ++seq; x.type = type; x.status = 1; x.lab = branch(v.branch).lab; x.visit = v.id; v.samples.add(x);
        }
        v.collected = true;
        return yes("SampleList2", v.samples.stream().filter(x -> types.contains(x.type)).map(x -> m("SampleID", String.valueOf(x.id),
            "SampleType", sampleType(x.type).name, "ProcessingCenterName", branch(x.lab).name, "processingcenterid", String.valueOf(x.lab),
            "sampletypeid", String.valueOf(x.type))).toList());
    }
    Object addTests(Req r) { // L10: all or none
        JsonArray all = a(r.body, "AllTests");
        List<Object[]> add = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject u = e.getAsJsonObject(); Visit v = visit(s(u, "VisitCode")); Test t = test(n(u, "TestID"));
            Tariff f = tariff(n(u, "TaarifCode"));
            if (v == null || t == null || v.collected || find(v.vt, x -> x.test == t.id) != null
                || add.stream().anyMatch(x -> x[0] == v && x[1] == t)) return m("isSuccess", false, "message", false);
            add.add(new Object[]{v, t, f != null ? f : tariff(v.tariff)});
        }
        if (add.isEmpty()) return m("isSuccess", false, "message", false);
        add.forEach(x -> addTest((Visit) x[0], (Test) x[1], (Tariff) x[2]));
        return m("isSuccess", true, "message", true);
    }
    Object barcode(Req r) { // L11: a barcode of 6-20 letters or digits, used by one sample only
        Visit v = visit(s(r.body, "VisitId")); Sample x = sample(n(r.body, "SAMPLEID")); String code = s(r.body, "PREPRINTEDVALUE").trim();
        boolean used = d.visits.stream().flatMap(w -> w.samples.stream()).anyMatch(y -> y != x && code.equals(y.barcode));
        if (v == null || x == null || x.visit != v.id || !code.matches("[A-Za-z0-9]{6,20}") || used) return m("isSuccess", false);
        x.barcode = code;
        return m("isSuccess", true);
    }
    Object points(Req r) { // L12: the patient's loyalty wallet
        Patient p = patient(n(r.body, "patientid"));
        if (p == null || p.wallet == null) return m("errorMessage", "No loyalty wallet for this patient", "errorCode", 1, "data", null);
        return m("errorMessage", "", "errorCode", 0, "data", m("walletCode", p.wallet, "walletId", p.id, "totalPoints", p.points,
            "totalValue", r2(p.points / 10), "name", patName(p)));
    }
    Object redeemOtp(Req r) { // L13: billing service stand-in, refused
        return m("errorMessage", "Points redemption is not available", "errorCode", 1, "externalLogId", "");
    }
    Object redeem(Req r) { // L14: billing service stand-in, refused
        return m("isSuccess", false, "errorMessage", "Points redemption is not available", "errorCode", 1);
    }
    Object kashierLink(Req r) { return m("link", "", "errorMessage", true, "isSuccess", false); } // L25: payment gateway, unpaid
    Object kashierSms(Req r) { return m("mes", "Payment SMS is not available", "errorMessage", true, "isSuccess", false); } // L26
    /**
     * Answers 401 whatever the request carries, unlike Paymob, whose auth endpoint returns a token
     * for a valid API key.
     */
    Object paymobToken(Req r) { return new Reply(401, m("detail", "Payment gateway not available")); } // P1
    /**
     * Creates no order and answers with empty URLs whatever the request holds, unlike Paymob,
     * which creates the order and returns it with its id.
     */
    Object paymobOrder(Req r) { return m("order_url", "", "url", "", "data", m("sms_is_sent", false)); } // P2
    Object cancelTest(Req r) { // L15: never the last test, never a collected one
        Visit v = visit(s(r.body, "visitid")); VisitTest t = v == null ? null : find(v.vt, x -> x.id == n(r.body, "visittestid"));
        if (t == null || t.collected || v.vt.size() < 2) return fail("The test cannot be cancelled", "TRANSACTIONRESULT", 0);
        v.vt.remove(t);
        return ok("TRANSACTIONRESULT", 1);
    }
    Map<String, Object> profileOffer(Profile p, Tariff f) {
        double amount = amount(p.price, f);
        return m("ID", (double) p.id, "NAME", p.name, "GENDERID", 0.0, "NAMEARABIC", p.name, "PATIENTAMOUNT", String.valueOf(amount),
            "PRICELISTLINEPRICE", String.valueOf(p.price), "INSURANCEAMOUNT", String.valueOf(r2(p.price - amount)),
            "profiletests", p.tests.stream().map(t -> m("TESTID", (double) t, "PROFILEID", (double) p.id, "NAME", testName(test(t)))).toList());
    }
    Object offers(Req r) { // L16: the profiles holding any of the tests
        Tariff f = tariff(n(r.body, "patienttypeidin"));
        Set<Long> ids = new HashSet<>(List.of(n(r.body, "testid1"), n(r.body, "testid2"), n(r.body, "testid3")));
        return ok("Profiles", d.profiles.stream().filter(p -> p.tests.stream().anyMatch(t -> ids.contains((long) t)))
            .map(p -> profileOffer(p, f)).toList());
    }
    Object promo(Req r) { // L17: the answer is only a text
        Visit v = visit(s(r.body, "visitid")); String code = s(r.body, "promocode").trim();
        Promo p = find(d.promoCodes, x -> x.code.equalsIgnoreCase(code));
        if (v == null) return m("response", "Unknown visit");
        if (p == null) return m("response", "Invalid promo code");
        if (!v.promo.isEmpty()) return m("response", "A promo code is already applied to this visit");
        if (p.uses <= 0) return m("response", "Promo code " + p.code + " has been used up");
        double base = total(v) - insurance(v), off = r2(Math.min(base, p.percent > 0 ? base * p.percent / 100 : p.value));
        v.discount = off; v.promo = p.code; p.uses--;
        return m("response", "Promo code " + p.code + " applied: discount " + off);
    }
    Object recommendations(Req r) { // L18: profiles and tests recommended for the chosen tests
        Tariff f = tariff(n(r.body, "patienttypeidin"));
        Set<Integer> chosen = Arrays.stream(s(r.body, "testlist").split(",")).map(Store::num).filter(x -> x > 0).map(Long::intValue).collect(Collectors.toSet());
        if (f == null) return fail("Unknown tariff", "Profiles", List.of(), "tests", List.of());
        Set<Integer> profiles = new LinkedHashSet<>(), tests = new LinkedHashSet<>();
        d.recommendations.stream().filter(x -> chosen.contains(x.test)).forEach(x -> { profiles.addAll(x.profiles); tests.addAll(x.tests); });
        tests.removeAll(chosen);
        return ok("Profiles", profiles.stream().map(p -> profileOffer(profile(p), f)).toList(), "tests", tests.stream().map(this::test)
            .map(t -> m("ID", (double) t.id, "NAME", testName(t), "ACTIVE", 1.0, "PATIENTAMOUNT", amount(t.price, f),
                "PRICELISTLINEPRICE", t.price, "INSURANCEAMOUNT", r2(t.price - amount(t.price, f)))).toList());
    }
    Object patientLocation(Req r) { // L19
        Visit v = visit(s(r.body, "VisitID"));
        if (v == null) return m("isSuccess", false);
        v.location = s(r.body, "latitude") + "," + s(r.body, "longitude");
        return m("isSuccess", true);
    }
    Object addServices(Req r) { // L20: success is responseDone
        Visit v = visit(s(r.body, "visitid")); List<Integer> ids = new ArrayList<>();
        for (JsonElement e : a(r.body, "servicesIds")) ids.add((int) num(e.getAsString()));
        Set<Integer> after = new HashSet<>(v == null ? List.of() : v.services); after.addAll(ids);
        boolean good = v != null && !ids.isEmpty() && ids.stream().allMatch(i -> service(i) != null && service(i).afterBooking && !v.services.contains(i))
            && (!ids.contains(73) || !s(r.body, "resultdeliveryemployeecode").isBlank())
            && after.stream().filter(EXCLUSIVE::contains).count() <= 1;
        if (!good) return m("responseDone", false, "errorMessage", true, "isSuccess", false);
        v.services.addAll(ids);
        if (ids.contains(73)) v.delivery = s(r.body, "resultdeliveryemployeecode");
        return m("responseDone", true, "errorMessage", false, "isSuccess", true);
    }
    Object rejectedDocs(Req r) { // L21: the month of vdate
        LocalDate day = day(s(r.body, "vdate")); long id = n(r.body, "chemistid");
        if (day == null || chemist(id) == null) return no("RejectedDocList", List.of());
        return yes("RejectedDocList", d.visits.stream().filter(v -> v.chemist == id && v.docRejected
            && YearMonth.from(v.date).equals(YearMonth.from(day))).map(v -> m("VISITNUMBER", v.number,
            "BRANCHNAME", branch(v.branch).name, "CUSTOMERNAME", customer(v.customer).name,
            "PATIENTNAME", patName(patient(v.patient)), "VISITDATE", dt(v.date, v.time))).toList());
    }
    List<Map<String, Object>> paraJson(Visit v) {
        return v.samples.stream().map(x -> m("ID", x.id, "NAME", sampleType(x.type).name, "VISITID", v.id, "VISITNUMBER", v.number,
            "PROCESSINGBRANCH", branch(x.lab).name, "PROCESSINGBRANCHID", x.lab, "STATUSID", x.status)).toList();
    }
    Object paraSamples(Req r) { // L22: by visit id or number
        Visit v = visit(s(r.body, "visitId"));
        return v == null ? m("ParaSampleList", List.of(), "errorMessage", false, "isSuccess", false)
            : m("ParaSampleList", paraJson(v), "errorMessage", false, "isSuccess", true);
    }
    /** L23, L24: success is errorMessage == true. */
    Map<String, Object> para(Sample x, boolean done) {
        Visit v = x == null ? null : find(d.visits, w -> w.id == x.visit);
        return m("ParaSampleList", v == null ? List.of() : paraJson(v), "errorMessage", done, "isSuccess", done);
    }
    Object reassignPara(Req r) { // L23: collected or recollect-requested samples only
        Sample x = sample(n(r.body, "parasampleId")); Branch b = branch(n(r.body, "branchId"));
        boolean done = x != null && b != null && (x.status == 1 || x.status == 7);
        if (done) x.lab = b.id;
        return para(x, done);
    }
    Object recollectPara(Req r) { // L24: a collected sample becomes recollect-requested (7)
        Sample x = sample(n(r.body, "parasampleId"));
        boolean done = x != null && x.status == 1;
        if (done) x.status = 7;
        return para(x, done);
    }

    // ==== api.lab-one: creating a visit ====
    Object schedule(Req r) { // L-C1: Time0..Time30 = 07:00 + 30 min each; "1" free, "0" past, "2" reserved
        Branch b = branch(n(r.body, "branchID")); LocalDate date = day(s(r.body, "date"));
        if (b == null || date == null) return m("errorMessage", "Unknown branch or date", "Startduration", 30, "VisitServiceList", List.of(),
            "BranchID", 0, "DayDate", 0, "EndDate", 0, "startDate", 0, "isSuccess", "false");
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> list = d.chemists.stream().filter(c -> c.branches.contains(b.id)).map(c -> {
            Set<Integer> taken = d.visits.stream().filter(v -> v.chemist == c.id && v.date.equals(date) && !v.status.equals("R"))
                .map(v -> slot(v.time)).collect(Collectors.toSet());
            Map<String, Object> e = m("EmployeeID", String.valueOf(c.id), "overbook", b.overbook);
            for (int i = 0; i <= 30; i++) e.put("Time" + i, taken.contains(i) ? "2"
                : date.atTime(7, 0).plusMinutes(30L * i).isBefore(now) ? "0" : "1");
            return e;
        }).toList();
        return m("errorMessage", "", "Startduration", 30, "VisitServiceList", list, "BranchID", b.id, "DayDate", oa(date),
            "EndDate", oa(date), "startDate", oa(date), "isSuccess", "true");
    }
    Map<String, Object> patientJson(Patient p) {
        LocalDate birth = LocalDate.parse(p.birth); Period age = Period.between(birth, LocalDate.now());
        return m("ID", String.valueOf(p.id), "FIRSTNAME", p.first, "SECONDNAME", p.second, "LASTNAME", p.last, "MOBILE", p.mobile,
            "BIRTHDATE", dt(birth, "00:00"), "BirthDateDT", p.birth, "AgeInYears", String.valueOf(age.getYears()),
            "AgeInMonths", String.valueOf(age.getMonths()), "AgeIndays", String.valueOf(age.getDays()), "PERMNO", String.valueOf(p.id),
            "GENDERID", dbl(p.gender), "PATIENTTYPEID", "1.0");
    }
    Object patients(Req r) { // L-C2
        String mobile = s(r.body, "MobileNo").trim();
        return m("PatientInfo", d.patients.stream().filter(p -> p.mobile.equals(mobile)).map(this::patientJson).toList());
    }
    Object titles(Req r) { // L-C3
        return ok("PatientTitles", d.titles.stream().sorted(Comparator.comparingInt(t -> t.order)).map(t -> m("ID", (double) t.id,
            "NAME", t.name, "GENDERID", (double) t.gender, "DISPLAYORDER", (double) t.order)).toList());
    }
    Object addPatient(Req r) { // L-C4
        JsonObject b = r.body; LocalDate birth = day(s(b, "BirthDate")); long gender = n(b, "GenderID"), title = n(b, "TitleID");
        String why = s(b, "fristname").isBlank() || s(b, "lastname").isBlank() ? "First and last names are required"
            : !s(b, "Mobile").trim().matches("01[0-5]\\d{8}") ? "Invalid mobile number"
            : birth == null || birth.isAfter(LocalDate.now()) ? "Invalid birth date"
            : gender != 1 && gender != 2 ? "Invalid gender" : find(d.titles, t -> t.id == title) == null ? "Invalid title" : null;
        if (why != null) return fail(why, "PatientInfo", List.of());
        Patient p = new Patient();
        p.id = d.patients.stream().mapToLong(x -> x.id).max().orElse(3000) + 1;
        p.first = s(b, "fristname").trim(); p.second = s(b, "secondname").trim(); p.last = s(b, "lastname").trim();
        p.address = s(b, "adress").trim(); p.mobile = s(b, "Mobile").trim(); p.birth = birth.toString();
        p.gender = (int) gender; p.title = (int) title; p.portalPassword = "P" + (100000 + random.nextInt(900000));
        d.patients.add(p);
        return ok("PatientInfo", List.of(patientJson(p)));
    }
    Object doctors(Req r) { // L-C5: by id, or by part of the name; blank gives all
        String q = s(r.body, "DoctorNameOrdID", "DoctorName").trim();
        return m("Doctors", d.doctors.stream().filter(x -> q.isEmpty() || (q.matches("\\d+(\\.0)?") ? x.id == num(q)
                : x.name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))))
            .map(x -> m("ID", String.valueOf(x.id), "NAME", x.name)).toList(), "errorMessage", false, "isSuccess", true);
    }
    /** The tariff of a create-visit catalogue request, if it belongs to the customer named. */
    Tariff catalogueTariff(JsonObject b) {
        Tariff t = tariff(n(b, "patienttype"));
        return t != null && (s(b, "customerid").isBlank() || t.customer == n(b, "customerid")) ? t : null;
    }
    Object profiles(Req r) { // L-C6
        Tariff t = catalogueTariff(r.body);
        if (t == null) return no("ProfileList", List.of());
        return yes("ProfileList", d.profiles.stream().map(p -> m("PROFILEID", dbl(p.id), "PROFILENAME", p.name,
            "PATIENTTYPE", String.valueOf(t.code), "PATIENTAMOUNT", String.valueOf(amount(p.price, t)), "CUSTOMERID", String.valueOf(t.customer),
            "PRICELISTLINEPRICE", String.valueOf(p.price), "PRICELISTID", String.valueOf(t.code))).toList());
    }
    Object testList(Req r) { // L-C7
        Tariff t = catalogueTariff(r.body);
        if (t == null) return no("TestList", List.of());
        return yes("TestList", d.tests.stream().map(x -> m("PATIENTAMOUNT", String.valueOf(amount(x.price, t)),
            "CUSTOMERID", String.valueOf(t.customer), "TAT", String.valueOf(x.tat), "TESTNAME", x.name, "TESTID", dbl(x.id),
            "PATIENTTYPE", String.valueOf(t.code), "RESULTTYPEID", "1.0", "PROFILEID", "0.0", "TESTCATEGORYID", dbl(x.category),
            "SAMPLEGROUPID", dbl(x.sample), "PRICELISTLINEPRICE", x.price)).toList());
    }
    Object services(Req r) { return servicesOf(r, false); } // L-C8
    Object servicesAfterBooking(Req r) { return servicesOf(r, true); } // L-C9
    Object servicesOf(Req r, boolean afterBooking) {
        if (n(r.body, "companyid") != 15) return no("ServicesList", List.of());
        return yes("ServicesList", d.services.stream().filter(x -> !afterBooking || x.afterBooking)
            .map(x -> m("ID", dbl(x.id), "NAME", x.name)).toList());
    }
    Object addVisit(Req r) { // L-C10: takes the chemist's slot (a taken slot only where the branch overbooks)
        JsonObject b = r.body; Chemist c = chemist(n(b, "chemistid")); Patient p = patient(n(o(b, "PatientInfo"), "ID"));
        Branch br = branch(n(o(b, "mVisitBranch"), "BRANCHID")); Customer cu = customer(n(o(b, "mCustomer"), "CenCode"));
        Tariff t = tariff(n(o(b, "mPatientType"), "TariffCode")); LocalDate date = day(s(b, "mVisitDate"));
        long h = n(b, "mVisitTimeH"), mm = n(b, "mVisitTimeMM");
        List<Test> tests = new ArrayList<>(); List<Profile> profs = new ArrayList<>(); List<Service> servs = new ArrayList<>();
        for (JsonElement e : a(b, "mVisittests")) tests.add(test(n(e.getAsJsonObject(), "TESTID")));
        for (JsonElement e : a(b, "mVisitprofile")) profs.add(profile(n(e.getAsJsonObject(), "PROFILEID")));
        for (JsonElement e : a(b, "mVisitservices")) servs.add(service(n(e.getAsJsonObject(), "ID")));
        String time = h < 0 || h > 23 || mm < 0 || mm > 59 ? null : String.format("%02d:%02d", h, mm);
        boolean taken = time != null && c != null && date != null && d.visits.stream().anyMatch(v -> v.chemist == c.id
            && v.date.equals(date) && !v.status.equals("R") && slot(v.time) == slot(time));
        String why = c == null ? "Unknown chemist" : p == null ? "Unknown patient" : br == null ? "Unknown branch"
            : cu == null ? "Unknown customer" : t == null || t.customer != cu.cenCode ? "Unknown tariff for this customer"
            : date == null || date.isBefore(LocalDate.now()) ? "Invalid visit date" : time == null ? "Invalid visit time"
            : tests.contains(null) || profs.contains(null) || servs.contains(null) ? "Unknown test, profile or service"
            : tests.isEmpty() && profs.isEmpty() ? "No tests or profiles"
            : servs.stream().anyMatch(x -> x.id == 73) && s(b, "resultdeliveryemployeecode").isBlank() ? "Result delivery needs an employee code"
            : taken && !br.overbook.equals("1") ? "The time slot is reserved" : null;
        if (why != null) return m("res", List.of(), "errorMessage", true, "isSuccess", false, "reason", why);
        Visit v = new Visit();
        v.id = d.visits.stream().mapToLong(x -> x.id).max().orElse(1000) + 1;
        v.number = d.visits.stream().mapToLong(x -> x.number).max().orElse(240000) + 1;
        v.booking = d.visits.stream().mapToLong(x -> x.booking).max().orElse(55000) + 1;
        v.msg = d.visits.stream().mapToInt(x -> x.msg).max().orElse(9000) + 1;
        v.chemist = c.id; v.status = "C"; v.date = date; v.time = time; v.patient = p.id; v.branch = br.id; v.customer = cu.cenCode;
        v.tariff = t.code; v.doctor = (int) n(o(b, "mVisitDoctor"), "ID"); v.registeredBy = c.name;
        v.services = servs.stream().map(x -> x.id).distinct().collect(Collectors.toCollection(ArrayList::new));
        v.samples = new ArrayList<>(); v.parent = s(b, "parentvisitnumber"); v.delivery = s(b, "resultdeliveryemployeecode");
        v.insuranceNumber = s(b, "insurnancenumberid");
        for (Test x : tests) if (find(v.vt, y -> y.test == x.id) == null) addTest(v, x, t);
        for (Profile pr : profs) for (int id : pr.tests) if (find(v.vt, y -> y.test == id) == null)
            v.vt.add(new VisitTest(++seq, id, r2(pr.price / pr.tests.size()), r2(amount(pr.price, t) / pr.tests.size())));
        d.visits.add(v);
        return m("res", List.of(), "errorMessage", false, "isSuccess", true);
    }
}
