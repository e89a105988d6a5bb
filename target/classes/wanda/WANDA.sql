-- The WANDA schema: the tables and views that the wanda.data classes read and write.
-- Re-runnable: every statement is "if not exists" or "create or replace".
create schema if not exists "WANDA";

-- LDAPRoleGroup, SystemEmail (issue 2)

-- LDAPServer, UserDetail (issue 3)

-- AppUser, Config, Role, TenantJob (issue 4)

-- AccessLog, App and their views (issue 5)

-- User, Tenant, TenantUser, Job and their views (issue 6)
