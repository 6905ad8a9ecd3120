#!/usr/bin/env python3
"""Dev-time resolver: walks Gradle module metadata / POMs of the given roots on Maven Central and prints a flat,
complete dependency list for pom.xml (highest version of each artifact, one version per androidx group, real types).
Usage: python3 tools/resolve_deps.py deps-main.txt [deps-test.txt]  (one group:artifact:version per line)"""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET
from functools import lru_cache

REPO = "https://repo.maven.apache.org/maven2/"

@lru_cache(None)
def fetch(path):
    try:
        with urllib.request.urlopen(REPO + path, timeout=60) as r:
            return r.read().decode("utf-8")
    except Exception:
        return None

def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"

def vkey(v):
    parts = re.split(r"[.\-]", v)
    return [(0, int(p), "") if p.isdigit() else (-1, 0, p) for p in parts]

@lru_cache(None)
def versions(g, a):
    x = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    return re.findall(r"<version>([^<]+)</version>", x) if x else []

def clean(v):
    if not v:
        return None
    v = v.strip()
    if v[0] in "[(":
        v = v.strip("[]()").split(",")[0].strip() or v.strip("[]()").split(",")[-1].strip()
    return v

NS = "{http://maven.apache.org/POM/4.0.0}"

@lru_cache(None)
def pom(g, a, v):
    x = fetch(base(g, a, v) + ".pom")
    if x is None:
        return None
    root = ET.fromstring(x)
    def t(e, n):
        c = e.find(NS + n)
        return c.text.strip() if c is not None and c.text else None
    props, dm = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pp = pom(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        if pp:
            props.update(pp["props"]); dm.update(pp["dm"])
        props.setdefault("project.parent.version", t(par, "version"))
    gid = t(root, "groupId") or (t(par, "groupId") if par is not None else g)
    ver = t(root, "version") or (t(par, "version") if par is not None else v)
    props.update({"project.version": ver, "project.groupId": gid, "pom.version": ver, "version": ver})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme = root.find(NS + "dependencyManagement")
    if dme is not None:
        for d in dme.iter(NS + "dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import" and t(d, "type") == "pom":
                b = pom(dg, da, dv)
                if b: dm.update(b["dm"])
            else:
                dm[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            if (t(d, "optional") or "") == "true" or (t(d, "scope") or "compile") not in ("compile", "runtime"):
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or dm.get((dg, da))
            deps.append((dg, da, clean(dv), t(d, "type")))
    return {"props": props, "dm": dm, "deps": deps, "packaging": t(root, "packaging") or "jar"}

def module_info(g, a, v):
    x = fetch(base(g, a, v) + ".module")
    if x is None:
        return None
    m = json.loads(x)
    best = None
    for var in m.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        rank = {"androidJvm": 0, "jvm": 1, None: 2}.get(plat, 9)
        if at.get("org.gradle.libraryelements") not in (None, "jar", "aar"):
            rank += 5
        if best is None or rank < best[0]:
            best = (rank, var)
    if best is None or best[0] >= 9:
        return None
    var = best[1]
    if "available-at" in var:
        r = var["available-at"]
        return {"redirect": (r["group"], r["module"], r["version"])}
    files = var.get("files", [])
    ext = files[0]["name"].rsplit(".", 1)[-1] if files else None
    deps = []
    for d in var.get("dependencies", []):
        dv = d.get("version", {})
        deps.append((d["group"], d["module"], clean(dv.get("strictly") or dv.get("requires") or dv.get("prefers")), None))
    return {"ext": ext, "deps": deps}

def info(g, a, v):
    mi = module_info(g, a, v)
    if mi is not None:
        return mi
    p = pom(g, a, v)
    if p is None:
        print(f"!! no pom for {g}:{a}:{v}", file=sys.stderr)
        return {"ext": None, "deps": []}
    pk = p["packaging"]
    ext = {"aar": "aar", "pom": None}.get(pk, "jar")
    return {"ext": ext, "deps": [(dg, da, dv, None) for dg, da, dv, _ in p["deps"]]}

SKIP = re.compile(r"^(org\.jetbrains\.kotlinx:kotlinx-coroutines-jdk8|org\.jetbrains\.kotlin:kotlin-stdlib-(jdk7|jdk8|common)|com\.google\.guava:listenablefuture|"
                  r"org\.jetbrains\.kotlin:kotlin-android-extensions-runtime)$")

def resolve(roots, fixed):
    chosen = dict(fixed)  # (g,a) -> version
    infos = {}
    todo = list(roots)
    while todo:
        g, a, v = todo.pop()
        if not v or SKIP.match(f"{g}:{a}"):
            continue
        cur = chosen.get((g, a))
        if cur and (cur == v or vkey(cur) >= vkey(v) or (g, a) in fixed):
            if (g, a, cur) in infos:
                continue
            v = cur
        chosen[(g, a)] = v
        # one version per androidx group
        if g.startswith("androidx."):
            for (og, oa), ov in list(chosen.items()):
                if og == g and oa != a and vkey(ov) < vkey(v) and v in versions(og, oa) and (og, oa) not in fixed:
                    todo.append((og, oa, v))
                elif og == g and oa != a and vkey(ov) > vkey(v) and ov in versions(g, a):
                    todo.append((g, a, ov))
        if (g, a, v) in infos:
            continue
        i = info(g, a, v)
        infos[(g, a, v)] = i
        if "redirect" in i:
            todo.append(i["redirect"])
            continue
        for dg, da, dv, _ in i["deps"]:
            todo.append((dg, da, dv))
    out = []
    for (g, a), v in sorted(chosen.items()):
        i = infos.get((g, a, v))
        if i is None or "redirect" in i or not i.get("ext"):
            continue
        out.append((g, a, v, i["ext"]))
    return out

def read(path):
    return [tuple(l.split()[0].split(":")) for l in open(path) if l.strip() and not l.startswith("#")]

def emit(deps, scope):
    for g, a, v, ext in deps:
        typ = "<type>aar</type>" if ext == "aar" else ""
        sc = f"<scope>{scope}</scope>" if scope else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

if __name__ == "__main__":
    main_roots = read(sys.argv[1])
    main = resolve(main_roots, {})
    emit(main, None)
    if len(sys.argv) > 2:
        mainset = {(g, a): v for g, a, v, _ in main}
        test = resolve(read(sys.argv[2]), mainset)
        emit([d for d in test if (d[0], d[1]) not in mainset], "test")
