#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources; see pom.xml).

  android-build.py unpack    TARGET   AARs in TARGET/aars/{main,test} -> their classes.jar and libs/*.jar
                                      extracted into TARGET/classes (main) or TARGET/test-classes (test)
  android-build.py resources TARGET   Debian aapt over src/main/res + each AAR's res/ (rewritten copies) ->
                                      TARGET/resources.ap_, the app R and one small R per library package in
                                      TARGET/generated-sources/r, and Robolectric's test_config.properties

Both steps skip their work when their inputs have not changed since the last run (stamp files in TARGET).

Linking (-I): Debian's framework-res.apk (package android-framework-res, API 29) lacks attributes that
the newer AndroidX / Material resources use (android:lStar, windowSplashScreen*, system_* colours, ...).
Instead aapt links against org.robolectric:android-all:14-robolectric-10818077, which Debian's aapt can
read (the 15 jar it can't), copied from the local Maven repository by the pom (dependency:copy). With it
no resource needs changing beyond aapt's syntax (below); with framework-res.apk, every v31+ resource that
names those attributes (core-splashscreen's values-v31, most of material's color-v31) would have to go.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = 'com.dorvetor.videoslideshow.videomaker'
ANDROID_ALL_FOR_AAPT = 'org.robolectric:android-all:14-robolectric-10818077'
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def log(msg):
    print('[android-build] ' + msg, flush=True)


def stamp_of(paths, mtimes=True):
    """A digest of names, sizes and (if mtimes) mtimes of every file under the given paths (files or dirs)."""
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            files = [p]
        elif os.path.isdir(p):
            files = sorted(os.path.join(d, f) for d, _, fs in os.walk(p) for f in fs)
        else:
            files = []
        h.update(('#' + p + '\n').encode())
        for f in files:
            st = os.stat(f)
            h.update(f'{f}\t{st.st_size}\t{st.st_mtime_ns if mtimes else 0}\n'.encode())
    return h.hexdigest()


def up_to_date(stamp_file, stamp, outputs):
    if not all(os.path.exists(o) for o in outputs):
        return False
    try:
        return open(stamp_file).read() == stamp
    except OSError:
        return False


def aars(target, kind):
    d = os.path.join(target, 'aars', kind)
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


def aar_name(aar):
    return os.path.basename(aar)[:-len('.aar')]


def unpacked_dir(target, aar):
    return os.path.join(target, 'aar-unpacked', aar_name(aar))


def unzip_all(zf, dest):
    """Extract a ZipFile, leaving out signatures and module-info (they break a merged class dir).
    Returns the extracted paths, relative to dest."""
    done = []
    for info in zf.infolist():
        n = info.filename
        if n.endswith('/') or n.endswith('module-info.class') or n.startswith('META-INF/versions/') \
                or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n):
            continue
        zf.extract(info, dest)
        done.append(os.path.normpath(n))
    return done


def remove_all_but(out, keep):
    """Delete every file under out that is not in keep (relative paths), then empty folders."""
    for d, dirs, files in os.walk(out, topdown=False):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, out) not in keep:
                os.remove(p)
        if d != out and not os.listdir(d):
            os.rmdir(d)


# ---------------------------------------------------------------------------------------------- unpack
def unpack(target):
    """AAR classes into the class dirs. Everything else there (what kotlinc and javac wrote last time)
    is deleted first: kotlinc recompiles everything anyway, and a class left over from a file that has
    left the build (or moved) must not satisfy its callers here when a fresh clone has no such class."""
    for kind, classes in (('main', 'classes'), ('test', 'test-classes')):
        out = os.path.join(target, classes)
        stamp_file = os.path.join(target, 'aar-classes.' + kind + '.stamp')
        list_file = os.path.join(target, 'aar-classes.' + kind + '.list')
        marker = os.path.join('META-INF', 'aar-classes.' + kind)
        todo = aars(target, kind)
        stamp = stamp_of(todo, mtimes=False) + stamp_of([os.path.abspath(__file__)])
        if up_to_date(stamp_file, stamp, [list_file, os.path.join(out, marker)]):
            keep = set(open(list_file).read().splitlines())
            if all(os.path.exists(os.path.join(out, k)) for k in keep):
                remove_all_but(out, keep)
                continue
        log(f'unpacking {len(todo)} {kind} AARs into {out}')
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        extracted = set()
        for aar in todo:
            dest = unpacked_dir(target, aar)
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libs = os.path.join(dest, 'libs')
            if os.path.isdir(libs):
                jars += sorted(os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar'))
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        extracted.update(unzip_all(z, out))
        os.makedirs(os.path.join(out, 'META-INF'), exist_ok=True)
        open(os.path.join(out, marker), 'w').write('AAR classes unpacked here by scripts/android-build.py\n')
        extracted.add(marker)
        open(list_file, 'w').write('\n'.join(sorted(extracted)) + '\n')
        open(stamp_file, 'w').write(stamp)


# ------------------------------------------------------------------------------- resource rewriting
# Debian's aapt (v1) rejects some newer AAR resource syntax; these rewrite the unpacked copies only.

ID_TAG = re.compile(r'<id\s+name=("[^"]*")\s*/>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
ATTR_TAG = re.compile(r'<attr\b[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)%\s*</dimen>')
LAYOUT_ID_REF = re.compile(r'"@id/')


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            if not d.startswith('values'):
                continue
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith('.xml'):
                    text = open(os.path.join(res, d, f), encoding='utf-8').read()
                    for m in MACRO.finditer(text):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def expand_macros(text, macros):
    for _ in range(5):
        new = MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def drop_android_format(m):
    tag = m.group(0)
    return FORMAT.sub('', tag) if 'name="android:' in tag else tag


def rewrite_values(text, macros):
    text = MACRO.sub('', text)
    text = expand_macros(text, macros)
    text = ID_TAG.sub(r'<item type="id" name=\1/>', text)
    text = STYLEABLE.sub(lambda m: ATTR_TAG.sub(drop_android_format, m.group(0)), text)
    text = PERCENT_DIMEN.sub(lambda m: f'<item name="{m.group(1)}" type="dimen" format="fraction">'
                                       f'{m.group(2)}%</item>', text)
    return text


def rewrite_res(src, dest, macros):
    """Copy one AAR's res/ to dest, rewriting what Debian's aapt rejects."""
    shutil.rmtree(dest, ignore_errors=True)
    for d in sorted(os.listdir(src)):
        sd, dd = os.path.join(src, d), os.path.join(dest, d)
        if not os.path.isdir(sd):
            continue
        os.makedirs(dd, exist_ok=True)
        for f in sorted(os.listdir(sd)):
            sf, df = os.path.join(sd, f), os.path.join(dd, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sf, df)
                continue
            text = open(sf, encoding='utf-8').read()
            if d.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = expand_macros(text, macros)
                if d.startswith('layout'):
                    text = LAYOUT_ID_REF.sub('"@+id/', text)
            open(df, 'w', encoding='utf-8').write(text)


def manifest_package(manifest):
    m = re.search(r'\bpackage="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


# ------------------------------------------------------------------------------------------- linking
def android_jar(target):
    """The jar aapt links against (see the module doc), copied into TARGET/aapt-android by the pom."""
    g, a, v = ANDROID_ALL_FOR_AAPT.split(':')
    jar = os.path.join(target, 'aapt-android', f'{a}-{v}.jar')
    if not os.path.exists(jar):
        sys.exit(f'{jar} missing: the pom\'s dependency:copy (aapt-android) puts it there')
    return jar


def write_library_rs(r_dir, app_r, packages):
    text = open(app_r, encoding='utf-8').read()
    inner = re.findall(r'^    public static (?:final )?class (\w+) \{', text, re.M)
    for pkg in packages:
        d = os.path.join(r_dir, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static class {c} extends {APP_PACKAGE}.R.{c} {{}}\n' for c in inner)
        open(os.path.join(d, 'R.java'), 'w').write(
            '/* Generated by scripts/android-build.py: this library\'s resources are in the app\'s R. */\n'
            f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def check_public_type_ids(res):
    """aapt (v1) always gives attr the type id 0x01 and aborts with "First type is not attr!" otherwise."""
    bad = []
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        if d.startswith('values') and os.path.isdir(os.path.join(res, d)):
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith('.xml'):
                    for m in re.finditer(r'<public\b[^>]*>', open(os.path.join(res, d, f), encoding='utf-8').read()):
                        t = re.search(r'type="([^"]+)"', m.group(0))
                        i = re.search(r'id="0x[0-9a-fA-F]{2}01[0-9a-fA-F]{4}"', m.group(0))
                        if t and i and t.group(1) != 'attr':
                            bad.append(f'{d}/{f}: {m.group(0)}')
    if bad:
        sys.exit('aapt (Debian, v1) always numbers the attr type 0x01, so no other type can be pinned there:\n  '
                 + '\n  '.join(bad))


def resources(target):
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    r_dir = os.path.join(target, 'generated-sources', 'r')
    ap = os.path.join(target, 'resources.ap_')
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    stamp_file = os.path.join(target, 'resources.stamp')
    all_aars = aars(target, 'main') + aars(target, 'test')
    stamp = stamp_of([manifest, app_res, assets, os.path.abspath(__file__)]) + stamp_of(all_aars, mtimes=False)

    # Robolectric's config (rewritten every time: the unpack step empties test-classes)
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write(
        '# Generated by scripts/android-build.py: read by Robolectric from the test class path.\n'
        f'android_merged_manifest={manifest}\n'
        f'android_resource_apk={ap}\n'
        f'android_custom_package={APP_PACKAGE}\n')
    if up_to_date(stamp_file, stamp, [ap, r_dir]):
        return

    check_public_type_ids(app_res)
    lib_res_root = os.path.join(target, 'aar-res')
    shutil.rmtree(lib_res_root, ignore_errors=True)
    lib_res, packages = [], set()
    unpacked = [(aar, unpacked_dir(target, aar)) for aar in all_aars]
    for aar, u in unpacked:
        if not os.path.isdir(u):
            sys.exit(f'{u} missing: run the unpack step first')
        pkg = manifest_package(os.path.join(u, 'AndroidManifest.xml'))
        if pkg and pkg != APP_PACKAGE:
            packages.add(pkg)
    res_dirs = [os.path.join(u, 'res') for _, u in unpacked
                if os.path.isdir(os.path.join(u, 'res')) and os.listdir(os.path.join(u, 'res'))]
    macros = collect_macros(res_dirs)
    for src in res_dirs:
        dest = os.path.join(lib_res_root, os.path.basename(os.path.dirname(src)), 'res')
        rewrite_res(src, dest, macros)
        lib_res.append(dest)

    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in lib_res:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', android_jar(target), '-J', r_dir, '-F', ap]
    log(f'aapt over the app and {len(lib_res)} library res dirs')
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f'aapt failed ({r.returncode})')

    app_r = os.path.join(r_dir, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    # inner classes not final, so that each library's R can extend them
    open(app_r, 'w', encoding='utf-8').write(text.replace('public static final class ', 'public static class '))
    write_library_rs(r_dir, app_r, sorted(packages))
    open(stamp_file, 'w').write(stamp)


if __name__ == '__main__':
    if len(sys.argv) != 3 or sys.argv[1] not in ('unpack', 'resources'):
        sys.exit(__doc__)
    {'unpack': unpack, 'resources': resources}[sys.argv[1]](os.path.abspath(sys.argv[2]))
