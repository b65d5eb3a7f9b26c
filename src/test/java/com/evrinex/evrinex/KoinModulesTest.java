/*
 * Checks the Koin graph that the running app holds, which it reads from GlobalContext at the start
 * of each test. The first test builds every registered definition and checks the result against
 * each type it is bound to. It then counts mapping keys across the three modules to find a type
 * defined twice. The second test scans the Kotlin and Java sources for calls that resolve a type
 * from Koin, maps each written name to qualified candidates, and checks that one of them is
 * defined. Both tests collect every failure into one list, so one run reports all of them.
 */
package com.evrinex.evrinex;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.di2.AppModuleHolder;
import com.evrinex.core.di.KoinDomainModuleKt;
import com.evrinex.data.di.module.KoinDataModuleKt;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.error.NoParameterFoundException;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;

/**
 * The Koin modules RWApplication starts (koinDomainModule, koinDataModule, AppModuleHolder.appModule): no type is
 * defined in two of them, every definition builds an instance of each type it is registered under, and every type a
 * screen or a definition resolves has a definition. Only GoogleSignInManager's definition reads parameters; a definition
 * that does gets what its callers pass: the host activity and an optional OAuth scope (none).
 */
@RunWith(AppStart.Runner.class)
public class KoinModulesTest {

    /**
     * Drops the Koin instance GlobalContext holds, so no definitions or scopes created in one test
     * carry into the next.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void everyDefinitionBuildsWhatItRegisters() {
        Koin koin = GlobalContext.INSTANCE.get();
        // A definition bound to extra types sits in the registry under several keys with the same
        // factory object. An identity-based set keeps each factory once, so each definition is
        // built and reported once.
        Set<InstanceFactory<?>> factories = Collections.newSetFromMap(new IdentityHashMap<>());
        factories.addAll(koin.getInstanceRegistry().getInstances().values());
        // A real, set-up activity is the source object for every non-root scope. It is also the
        // first parameter handed to definitions that read parameters.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        int scopes = 0;
        for (InstanceFactory<?> factory : factories) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            // Root-scoped definitions resolve from the root scope. Any other definition gets a
            // fresh scope of its qualifier, and the counter gives each scope its own id: test-0,
            // test-1 and so on.
            Scope scope = definition.getScopeQualifier().equals(ScopeRegistry.Companion.getRootScopeQualifier())
                    ? koin.getScopeRegistry().getRootScope()
                    : koin.createScope("test-" + scopes++, definition.getScopeQualifier(), host);
            try {
                Object value;
                try {
                    // The first attempt passes no parameters. A definition that reads them fails,
                    // and a DefinitionParameterException or NoParameterFoundException ends its
                    // cause chain.
                    value = scope.get(definition.getPrimaryType(), definition.getQualifier(), null);
                } catch (Exception e) {
                    // Any other failure is rethrown to the outer catch, which records its root
                    // cause.
                    if (!(rootCause(e) instanceof DefinitionParameterException
                            || rootCause(e) instanceof NoParameterFoundException)) throw e;
                    // A single built from parameters keeps the instance made with its first
                    // caller's values, so later callers' values are ignored. It is recorded as a
                    // failure but still built below, so its types are checked too.
                    if (definition.getKind() == Kind.Singleton) {
                        failures.add(definition + ": reads its caller's parameters, but as a single keeps the first's");
                    }
                    // The retry passes the values callers pass: the host activity, then null.
                    value = scope.get(definition.getPrimaryType(), definition.getQualifier(),
                            () -> ParametersHolderKt.parametersOf(host, null));
                }
                // The value must be an instance of every bound type, the primary one included. A
                // null value fails each check, because isInstance(null) is false, and the message
                // then shows null.
                List<KClass<?>> types = new ArrayList<>(definition.getSecondaryTypes());
                types.add(definition.getPrimaryType());
                for (KClass<?> registered : types) {
                    if (!JvmClassMappingKt.getJavaClass(registered).isInstance(value)) {
                        failures.add(definition + ": built " + (value == null ? null : value.getClass().getName())
                                + ", not a " + registered);
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable records errors as well as exceptions raised while building,
                // so one broken definition does not stop the loop over the rest.
                failures.add(definition + ": " + rootCause(e));
            }
        }
        // merge returns the new count, so a key is reported once, when its count reaches 2. A key
        // present in all three modules reaches 3 without a second report.
        Map<String, Integer> declared = new HashMap<>();
        for (Module module : Arrays.asList(KoinDomainModuleKt.getKoinDomainModule(),
                KoinDataModuleKt.getKoinDataModule(), AppModuleHolder.getAppModule())) {
            for (String key : module.getMappings().keySet()) {
                if (declared.merge(key, 1, Integer::sum) == 2) failures.add(key + ": defined in two modules");
            }
        }
        // The floor of more than 100 factories stops an almost empty graph from passing the
        // failure check by having nothing to fail.
        assertTrue("no definitions", factories.size() > 100);
        assertTrue(failures.size() + " of " + factories.size() + " definitions fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * Follows getCause until a throwable has no cause, so the checks see the error thrown inside
     * the definition rather than any wrapper around it.
     */
    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null) e = e.getCause();
        return e;
    }

    /**
     * inject/viewModel/get of a type, named by the type argument, the property's type, a ::class or .class argument,
     * or the return type of a provider that gets from the Koin scope.
     */
    private static final Pattern RESOLVED = Pattern.compile(
            "(?<![\\w])(?:get|inject|getViewModel|viewModel|activityViewModel|sharedViewModel)<([A-Z]\\w*)(?:<[^>]*>)?>\\s*\\("
                    + "|:\\s*([A-Z]\\w*)(?:<[^>]*>)?\\??\\s+by\\s+(?:inject|viewModel|activityViewModel|sharedViewModel)\\s*\\("
                    + "|(?<![\\w])(?:get|inject|getOrNull|resolveViewModel)\\(\\s*(?:vmClass\\s*=\\s*)?((?:[a-z]\\w*\\.)*[A-Z]\\w*)(?:::|\\.)class"
                    + "|override fun invoke\\(\\)\\s*:\\s*([A-Z]\\w*)\\??\\s*=\\s*[\\w.]*getKoin(?:Scope)?\\(\\)\\.get\\(\\s*qualifier"
                    + "|:\\s*Lazy<([A-Z]\\w*)>\\s*=\\s*(?:inject|viewModel|activityViewModel)\\("
                    + "|:\\s*([A-Z]\\w*)\\??\\s+by\\s+lazy\\s*\\{\\s*getKoin\\(\\)\\.get\\(\\)");
    /**
     * Captures an alias name and its target, which may carry a lowercase package prefix. For
     * example, typealias Repo = a.b.UserRepo gives Repo and a.b.UserRepo.
     */
    private static final Pattern ALIAS = Pattern.compile("typealias\\s+(\\w+)\\s*=\\s*((?:[a-z]\\w*\\.)*[A-Z]\\w*)");

    @Test
    public void everyTypeTheCodeResolvesHasADefinition() throws IOException {
        Koin koin = GlobalContext.INSTANCE.get();
        Set<String> defined = new TreeSet<>();
        // Records every primary and secondary type by its JVM name with '$' turned into '.'. A
        // nested Outer$Inner thus matches Outer.Inner, the dotted form that sources and the
        // candidates method use.
        for (InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            List<KClass<?>> types = new ArrayList<>(factory.getBeanDefinition().getSecondaryTypes());
            types.add(factory.getBeanDefinition().getPrimaryType());
            for (KClass<?> type : types) defined.add(JvmClassMappingKt.getJavaClass(type).getName().replace('$', '.'));
        }
        // The working directory is taken to sit two levels below the project root.
        // build/excluded.txt holds path prefixes relative to src/main/java; lines starting with #
        // and empty lines are dropped.
        Path root = Paths.get(System.getProperty("user.dir"), "..", "..").normalize();
        List<String> excluded = Files.readAllLines(root.resolve("build/excluded.txt")).stream()
                .filter(line -> !line.startsWith("#") && !line.isEmpty()).collect(Collectors.toList());
        Path sources = root.resolve("src/main/java");
        Map<String, String> texts = new TreeMap<>();
        Map<String, String> aliases = new HashMap<>();
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String relative = sources.relativize(file).toString();
                if ((relative.endsWith(".kt") || relative.endsWith(".java"))
                        && excluded.stream().noneMatch(relative::startsWith)) {
                    String text = new String(Files.readAllBytes(file));
                    texts.put(relative, text);
                    // Both sides of an alias are stored by their first candidate, which is the
                    // import if there is one, else the file's package. The lookup below can then
                    // swap a candidate name for its target.
                    for (Matcher m = ALIAS.matcher(text); m.find(); ) {
                        aliases.put(candidates(m.group(1), text).get(0), candidates(m.group(2), text).get(0));
                    }
                }
            }
        }
        Set<String> missing = new TreeSet<>();
        int seen = 0;
        for (Map.Entry<String, String> file : texts.entrySet()) {
            // seen counts every match, including single-letter names that are skipped, and feeds
            // the floor check below.
            for (Matcher m = RESOLVED.matcher(file.getValue()); m.find(); seen++) {
                String type = m.group(1);
                // Each match comes from exactly one of the six alternatives. The loop steps from
                // group 2 until it reaches the non-null group.
                for (int g = 2; type == null; g++) type = m.group(g);
                // One-letter names such as type parameters are skipped. A type passes when any
                // candidate, after alias substitution, is among the defined names.
                if (type.length() > 1 && candidates(type, file.getValue()).stream()
                        .noneMatch(name -> defined.contains(aliases.getOrDefault(name, name)))) {
                    missing.add(type + " (" + file.getKey() + ")");
                }
            }
        }
        // The floor guards against a wrong source root, or patterns that match nothing, making the
        // missing check pass vacuously.
        assertTrue("nothing resolved found in " + sources, seen > 100);
        assertTrue(missing.size() + " types have no definition:\n" + String.join("\n", missing), missing.isEmpty());
    }

    /** The qualified names a type name written in a source file can stand for: its import, else its package's. */
    private static List<String> candidates(String name, String text) {
        // A name already written with its package is taken as it stands.
        if (name.contains(".")) return Collections.singletonList(name);
        // Matches an import that ends in the name, or a renamed import "as name". For Repo,
        // "import a.b.Repo" gives a.b.Repo, and "import a.b.UserRepo as Repo" gives a.b.UserRepo.
        Matcher imported = Pattern.compile("^import\\s+(?:([\\w.]+\\." + name + ")|([\\w.]+)\\s+as\\s+" + name + ")\\s*;?\\s*$",
                Pattern.MULTILINE).matcher(text);
        if (imported.find()) return Collections.singletonList(imported.group(1) != null ? imported.group(1) : imported.group(2));
        List<String> names = new ArrayList<>();
        Matcher pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE).matcher(text);
        // Without an import, candidates are tried in order: same package first, or the bare name
        // if the file has no package line, then each star import, then java.lang.
        names.add(pkg.find() ? pkg.group(1) + "." + name : name);
        for (Matcher star = Pattern.compile("^import\\s+([\\w.]+)\\.\\*", Pattern.MULTILINE).matcher(text); star.find(); ) {
            names.add(star.group(1) + "." + name);
        }
        names.add("java.lang." + name);
        return names;
    }
}
