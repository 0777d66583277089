#!/usr/bin/env python3
"""Dev-time helper (not part of the build): computes the full, version-mediated closure of the
Android (AAR / androidx) dependencies and writes it into pom.xml between the markers
<!-- flattened:begin --> and <!-- flattened:end -->.  Each flattened dependency gets a wildcard
exclusion so Maven never walks the androidx POMs itself (they reference AARs without <type>aar</type>
and use strict [x] ranges that Maven cannot mediate).  POMs are fetched with Maven itself.
Usage: python3 tools/flatten_deps.py tools/android-deps.txt pom.xml"""
import os, re, sys, subprocess, tempfile, xml.etree.ElementTree as ET
from collections import defaultdict
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
spec, pomfile = sys.argv[1], sys.argv[2]
roots, pins = [], {}
for line in open(spec):
    line = line.split('#')[0].strip()
    if not line: continue
    parts = line.split()
    if parts[0] == 'pin':            # pin group[:artifact] version
        pins[parts[1]] = parts[2]; continue
    scope = parts[1] if len(parts) > 1 else 'compile'
    g, a, v = parts[0].split(':'); roots.append((g, a, v, scope))

def vkey(v):
    return [int(p) if p.isdigit() else -1 for p in re.split(r'[.\-]', v)]
def pompath(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pompath(*x))]
    if not gavs: return
    from concurrent.futures import ThreadPoolExecutor
    get = lambda x: subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={x[0]}:{x[1]}:{x[2]}:pom', '-Dtransitive=false'],
                                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with ThreadPoolExecutor(8) as ex: list(ex.map(get, sorted(set(gavs))))
cache = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in cache: return cache[k]
    p = pompath(g, a, v)
    if not os.path.exists(p):
        cache[k] = None; return None
    r = ET.parse(p).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e.find(NS + n) is not None and e.find(NS + n).text else None)
    props = {f'project.version': v, 'project.groupId': g}
    pe = r.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def interp(s):
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    deps = []
    de = r.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        dg, da, dv = interp(t(d, 'groupId')), interp(t(d, 'artifactId')), interp(t(d, 'version'))
        sc, opt, ty = t(d, 'scope') or 'compile', t(d, 'optional') == 'true', t(d, 'type') or 'jar'
        if sc in ('test', 'provided', 'system', 'import') or opt or not dv or '$' in dv: continue
        if da.startswith('kotlin-stdlib-common') or da.startswith('kotlin-test'): continue
        deps.append((dg, da, re.sub(r'[\[\]()]', '', dv).split(',')[-1] or re.sub(r'[\[\]()]', '', dv).split(',')[0], ty))
    res = {'packaging': t(r, 'packaging') or 'jar', 'deps': deps}
    cache[k] = res; return res
def android_world(g, a):
    return (g.startswith(('androidx.', 'com.google.android.', 'com.google.firebase', 'com.google.maps.android', 'com.stripe',
                          'io.github.vanpra', 'com.maxkeppeler', 'org.burnoutcrew', 'io.card', 'org.tensorflow'))
            or g in ('io.coil-kt', 'com.google.accompanist', 'com.goterl', 'dev.chrisbanes.snapper', 'io.github.aakira') or a in ('hilt-android', 'dagger-lint-aar', 'koin-android', 'kotlinx-coroutines-play-services'))
def pinned(g, a):
    return pins.get(f'{g}:{a}') or pins.get(g)

selected = {}
for it in range(30):
    requests = defaultdict(list); scope_of = {}; types = {}; parents_android = defaultdict(bool)
    frontier = [(g, a, v, s, True) for g, a, v, s in roots]
    seen = set()
    while frontier:
        fetch([(g, a, pinned(g, a) or selected.get((g, a), v)) for g, a, v, s, _ in frontier])
        nxt = []
        for g, a, v, s, from_android in frontier:
            requests[(g, a)].append(v)
            if from_android: parents_android[(g, a)] = True
            prev = scope_of.get((g, a))
            scope_of[(g, a)] = 'compile' if 'compile' in (s, prev) else s
            ver = pinned(g, a) or selected.get((g, a), v)
            if ((g, a, ver, scope_of[(g, a)])) in seen: continue
            seen.add((g, a, ver, scope_of[(g, a)]))
            p = pom(g, a, ver)
            if p is None: print('MISSING POM', g, a, ver, file=sys.stderr); continue
            types[(g, a)] = p['packaging']
            for dg, da, dv, ty in p['deps']:
                nxt.append((dg, da, dv, scope_of[(g, a)], android_world(g, a)))
        frontier = nxt
    new = {ga: (pinned(*ga) or max(vs, key=vkey)) for ga, vs in requests.items()}
    if new == selected: break
    selected = new
def kmp_children(g, a, v):
    p = pom(g, a, v)
    return [(dg, da) for dg, da, _, _ in (p['deps'] if p else []) if dg == g and da in (a + '-android', a + '-jvm')]
emit = set(ga for ga in selected if android_world(*ga) or parents_android[ga])
changed = True
while changed:   # a Kotlin-multiplatform root carries no classes: emit its -android/-jvm child instead
    changed = False
    for ga in list(emit):
        kids = kmp_children(ga[0], ga[1], selected[ga])
        if kids:
            emit.discard(ga)
            for k in kids:
                if k not in emit:
                    emit.add(k); changed = True
                    if scope_of.get(ga) == 'compile': scope_of[k] = 'compile'
out = []
for (g, a), v in sorted(selected.items()):
    if (g, a) not in emit: continue
    pk = types.get((g, a), 'jar')
    ty = 'aar' if pk == 'aar' else 'jar'
    vv = '${kotlin.version}' if g == 'org.jetbrains.kotlin' else v
    sc = '' if scope_of[(g, a)] == 'compile' else f'<scope>{scope_of[(g, a)] if scope_of[(g, a)] != "runtime" else "compile"}</scope>'
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>' if android_world(g, a) else ''
    out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{vv}</version>'
               + (f'<type>{ty}</type>' if ty != 'jar' else '') + sc + excl + '</dependency>')
txt = open(pomfile).read()
txt = re.sub(r'(<!-- flattened:begin -->\n).*?(\s*<!-- flattened:end -->)', lambda m: m.group(1) + '\n'.join(out) + m.group(2), txt, flags=re.S)
open(pomfile, 'w').write(txt)
print(f'{len(out)} dependencies written', file=sys.stderr)
